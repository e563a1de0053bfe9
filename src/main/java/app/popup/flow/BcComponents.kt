package app.popup.flow

import com.cleaner.feature.popup.scene.PopupEntity
import com.lib.common.app.base.ui.AnimStepPage
import com.lib.common.app.base.ui.ResultStepPage
import com.lib.common.app.util.log.Logs
import com.service.track.event.flow.path.FlowPath

/** The popup flow's animation page. */
class BCAnimFragment : AnimStepPage() {
    companion object {
        fun newInstance() = BCAnimFragment()
    }
}

/** The popup flow's result page. */
class BCAfterFragment : ResultStepPage() {
    companion object {
        fun newInstance() = BCAfterFragment()
    }
}

/** What the popup flow runs on: its entity and path. */
class BcFlowModule(val entity: PopupEntity, val flow: FlowPath)

/** Fills the popup flow fragment's log, path and page component from its module. */
class BcFlowComponent private constructor(private val module: BcFlowModule) {

    /**
     * Overwrites the fragment's log, flow path and page component with values from this module.
     */
    fun inject(fragment: PopupFlowFragment) {
        fragment.log = Logs.tag("style:bc")
        fragment.flowPath = module.flow
        fragment.bcComponent = BcComponent(module.entity)
    }

    class Builder {
        private var module: BcFlowModule? = null

        fun module(module: BcFlowModule) = apply { this.module = module }

        /**
         * Throws NullPointerException if module() was not called before build().
         */
        fun build() = BcFlowComponent(module!!)
    }

    companion object {
        fun builder() = Builder()
    }
}

/** Gives the popup flow's pages their entity's texts. */
open class BcComponent(private val entity: PopupEntity) {

    /**
     * The animation page shows the entity's title and a fixed text.
     */
    fun injectAnim(fragment: AnimStepPage) {
        fragment.title = entity.title
        fragment.text = "正在处理…"
    }

    /**
     * The result page shows the same title with its own fixed text.
     */
    fun injectAfter(fragment: ResultStepPage) {
        fragment.title = entity.title
        fragment.text = "处理完成"
    }
}
