package app.flow.step

import app.common.business.core.flow.model.FlowPath
import app.core.lib.kit.util.log.Logs
import app.main.open.scenes.home.FlowEntity
import app.popup.flow.BcComponent
import com.lib.common.app.base.ui.AnimStepPage
import com.lib.common.app.base.ui.ResultStepPage

/** The step flow's animation page. */
class PCAnimFragment : AnimStepPage() {
    companion object {
        fun newInstance() = PCAnimFragment()
    }
}

/** The step flow's result page. */
class PcAfterFragment : ResultStepPage() {
    companion object {
        fun create() = PcAfterFragment()
    }
}

/** What the step flow runs on: its entity and path. */
class FlowStepInit(val entity: FlowEntity, val path: FlowPath)

/** Fills the step flow fragment's path, page component and log from its init. */
class FlowStepGraph private constructor() {
    /**
     * lateinit, so attach before init throws UninitializedPropertyAccessException.
     */
    private lateinit var init: FlowStepInit

    fun init(init: FlowStepInit) {
        this.init = init
    }

    fun ctx(): FlowStepGraph = this

    /**
     * Call init first. attach copies the path, a fresh component and the log onto the fragment.
     */
    fun attach(fragment: FlowStepFragment) {
        fragment.flowPath = init.path
        fragment.component = FlowStepComponent(init.entity)
        fragment.log = Logs.forTag("style:pc")
    }

    companion object {
        fun runner() = FlowStepGraph()
    }
}

/** Gives the step flow's pages their entity's texts. */
class FlowStepComponent(entity: FlowEntity) : BcComponent(entity) {

    /**
     * Hands the page to BcComponent to fill with the entity's texts.
     */
    fun setAnimStep(fragment: PCAnimFragment) = injectAnim(fragment)

    fun setAfterStep(fragment: PcAfterFragment) = injectAfter(fragment)
}
