package app.popup.flow

import android.os.Bundle
import com.cleaner.feature.popup.scene.PopupEntity
import com.lib.common.app.base.ui.BaseBindingActivity
import com.service.track.event.flow.path.FlowPath

/**
 * Hosts the popup flow: the entity ("entity") and, if given, the flow path ("wb:flowPath") come
 * from the Intent; the flow finishes the activity.
 */
class PopupFlowActivity : BaseBindingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the fragment itself, so adding one here
        // would stack a second copy.
        if (savedInstanceState != null) {
            return
        }
        val entity = intent.getParcelableExtra<PopupEntity>("entity")
        val path = intent.getSerializableExtra("wb:flowPath") as? FlowPath
        // newInstance needs both extras; otherwise the fragment gets all of the Intent's extras as
        // its arguments.
        val fragment = if (entity != null && path != null) {
            PopupFlowFragment.newInstance(entity, path)
        } else {
            PopupFlowFragment().apply { arguments = intent.extras }
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
