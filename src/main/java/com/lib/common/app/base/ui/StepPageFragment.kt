package com.lib.common.app.base.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A page of a flow step shown in the flow's container: a title, a text and buttons. It answers
 * once, with the button (a DialogInterface button value) that was tapped.
 */
abstract class StepPageFragment : Fragment() {
    private val answers = PublishSubject.create<Int>()
    var title: String = ""
    var text: String = ""

    /** The page's buttons: label to answer. */
    open fun buttons(): List<Pair<String, Int>> = emptyList()

    /** Shows the page in the container in place of the one there; the Observable gives its answer. */
    fun showIn(fragmentManager: FragmentManager, containerId: Int, tag: String): Observable<Int> {
        // commitAllowingStateLoss lets the page show even after state is saved, but then the swap
        // can be lost if state is restored.
        fragmentManager.beginTransaction().replace(containerId, this, tag).commitAllowingStateLoss()
        // Only the first answer reaches subscribers; take(1) drops every later tap.
        return answers.take(1)
    }

    protected fun answer(button: Int) {
        answers.onNext(button)
    }

    /**
     * title and text are read only here, so set them before the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER
        page.addView(TextView(inflater.context).apply { text = title; textSize = 20f; gravity = Gravity.CENTER })
        page.addView(TextView(inflater.context).apply { text = this@StepPageFragment.text; gravity = Gravity.CENTER })
        // The buttons go below the two texts, in the order buttons() lists them.
        for ((label, button) in buttons()) {
            page.addView(Button(inflater.context).apply {
                text = label
                setOnClickListener { answer(button) }
            })
        }
        return page
    }
}

/** A flow's animation page: a spinner for a moment, then it answers BUTTON_POSITIVE. */
open class AnimStepPage : StepPageFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).addView(ProgressBar(view.context), 0)
        // The spinner sits at index 0, above the title. The answer is tied to the view's
        // lifecycle, so leaving within 1500 ms drops it.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            answer(DialogInterface.BUTTON_POSITIVE)
        }
    }
}

/** A flow's result page: it answers BUTTON_NEGATIVE when closed. */
open class ResultStepPage : StepPageFragment() {
    /**
     * A single close button; this page never answers BUTTON_POSITIVE.
     */
    override fun buttons() = listOf("关闭" to DialogInterface.BUTTON_NEGATIVE)
}

/** A flow's summary page: it answers BUTTON_POSITIVE to go on, BUTTON_NEGATIVE to stop. */
open class SummaryStepPage : StepPageFragment() {
    override fun buttons() = listOf("立即处理" to DialogInterface.BUTTON_POSITIVE, "暂不处理" to DialogInterface.BUTTON_NEGATIVE)
}
