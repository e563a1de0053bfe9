/*
 * Shows the popup flow's entity as a summary step page. The title and summary come from the
 * FlowViewModel scoped to the host activity.
 */
package com.cleaner.feature.popup.scene.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.cleaner.feature.popup.scene.FlowViewModel
import com.cleaner.feature.popup.scene.FlowViewModelFactory
import com.lib.common.app.base.ui.SummaryStepPage
import io.reactivex.rxjava3.core.Observable

/** The popup flow's summary of its entity. */
class ScenesSummaryFragment : SummaryStepPage() {

    /**
     * Puts the page in the container in place of the one there and returns its single answer,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    fun showInLayout(fragmentManager: FragmentManager, containerId: Int, tag: String): Observable<Int> =
        showIn(fragmentManager, containerId, tag)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, this gets the same FlowViewModel the flow set its entity on; if
        // no entity was set, both texts are empty.
        val entity = ViewModelProvider(requireActivity(), FlowViewModelFactory())[FlowViewModel::class.java].popupEntity
        title = entity?.title.orEmpty()
        text = entity?.summary.orEmpty()
        // Title and text are set before this call because the base page builds its text views from
        // them.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance() = ScenesSummaryFragment()
    }
}
