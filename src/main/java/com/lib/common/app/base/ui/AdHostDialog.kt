package com.lib.common.app.base.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** A dialog showing one named ad of an ad SDK; it emits 0 when it closes. */
abstract class AdHostDialog : DialogFragment() {
    private val closed = PublishSubject.create<Int>()
    var adName: String = ""

    /** Shows the ad in the container through the ad SDK. */
    abstract fun showAd(container: FrameLayout)

    fun showDialog(fragmentManager: FragmentManager, tag: String): Observable<Int> {
        show(fragmentManager, tag)
        // take(1) passes only the first close and then completes; someone who subscribes after the
        // close gets nothing.
        return closed.take(1)
    }

    /** Closes the dialog after the current work. */
    protected fun close() {
        // Posted so it runs after the current callback; with no view, nothing is dismissed.
        view?.post { dismissAllowingStateLoss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The FrameLayout made in onCreateView is the ad container.
        showAd(view as FrameLayout)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed.onNext(0)
    }
}
