package app.flow.step

import android.os.Bundle
import app.common.business.core.flow.model.FlowPath
import app.core.lib.kit.base.ui.FlowHostActivity
import app.main.open.scenes.home.FlowEntity

/**
 * Hosts the step flow: the entity ("entity") and, if given, the flow path ("wb:flowPath") come
 * from the Intent; the flow finishes the activity.
 */
class FlowStepActivity : FlowHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, and adding it again would
        // stack a second one.
        if (savedInstanceState != null) {
            return
        }
        val entity = intent.getParcelableExtra<FlowEntity>("entity")
        val path = intent.getSerializableExtra("wb:flowPath") as? FlowPath
        val fragment = if (entity != null && path != null) {
            FlowStepFragment.newInstance(entity, path)
        } else {
            // Without both extras, the fragment gets the raw Intent extras as its arguments.
            FlowStepFragment().apply { arguments = intent.extras }
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
