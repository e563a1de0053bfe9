package app.core.lib.kit.base.ui

import androidx.appcompat.app.AppCompatActivity

/** Hosts a flow; finishFlow ends it. */
interface FlowHost {
    fun finishFlow()
}

open class FlowHostActivity : AppCompatActivity(), FlowHost {
    /**
     * Ending the flow finishes the hosting activity.
     */
    override fun finishFlow() {
        finish()
    }
}
