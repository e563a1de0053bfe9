/*
 * Fills the summary page's title and text from the entity in the activity-scoped FlowViewModel,
 * then lets the base class build the view.
 */
package app.main.open.scenes.home.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.main.open.scenes.home.FlowViewModel
import app.main.open.scenes.home.FlowViewModelFactory
import com.lib.common.app.base.ui.SummaryStepPage

/** The step flow's summary of its entity. */
class ScenesSummaryFragment : SummaryStepPage() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Activity scope shares the view model with the activity's other pages; flowEntity is null
        // until one of them calls load.
        val entity = ViewModelProvider(requireActivity(), FlowViewModelFactory())[FlowViewModel::class.java].flowEntity
        // A missing entity leaves title and text empty.
        title = entity?.title.orEmpty()
        text = entity?.summary.orEmpty()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance() = ScenesSummaryFragment()
    }
}
