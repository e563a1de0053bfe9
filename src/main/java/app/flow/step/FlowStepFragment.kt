/*
 * Runs a fixed series of screen and ad steps inside one fragment that lives in a flow activity.
 * During activity creation it reads a FlowEntity and a FlowPath from its arguments. FlowStepGraph
 * then fills in flowPath, component and log. After that, five steps are registered on a StepRunner
 * through StepHelper.awaitStep, and the runner is started in the fragment's coroutine scope. Each
 * step first asks checkStepPassed whether flowPath allows it, then shows a child fragment or an ad
 * dialog and resumes its continuation when that UI reports back. When the runner finishes, the
 * host FlowHostActivity ends the flow.
 */
package app.flow.step

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.common.business.core.Analytics
import app.common.business.core.flow.model.FlowPath
import app.common.business.page.names.PageNames
import app.core.lib.kit.base.helper.StepRunner
import app.core.lib.kit.base.ui.BaseBindingFragment
import app.core.lib.kit.base.ui.FlowHost
import app.core.lib.kit.base.ui.FlowHostActivity
import app.core.lib.kit.base.ui.ext.StepHelper
import app.core.lib.kit.util.log.Logs
import app.main.ads.callback.Consumer
import app.main.ads.sdk.core.loader.Navigator
import app.main.ads.sdk.core.status.model.AdStatus
import com.cleaner.feature.databinding.OpenFragmentCleanBinding
import app.main.open.scenes.ad.AdDialogFragment
import app.main.open.scenes.home.FlowEntity
import app.main.open.scenes.home.FlowViewModel
import app.main.open.scenes.home.FlowViewModelFactory
import app.main.open.scenes.home.summary.ScenesSummaryFragment

class FlowStepFragment : BaseBindingFragment<OpenFragmentCleanBinding>() {

    /**
     * Filled by the FlowStepGraph attach in onActivityCreated, not read straight from the
     * arguments. Reading it before that point throws UninitializedPropertyAccessException.
     */
    lateinit var flowPath: FlowPath

    /**
     * Scoped to the activity, so other fragments of the same activity that ask this provider get
     * the same FlowViewModel. It is created on first use, which needs the fragment to be attached.
     */
    private val viewModel: FlowViewModel by lazy {
        ViewModelProvider(requireActivity(), FlowViewModelFactory()).get(FlowViewModel::class.java)
    }

    /**
     * Filled by the same graph attach as flowPath, so both fields carry the same ordering rule.
     */
    lateinit var component: FlowStepComponent
    lateinit var log: Logs.AppLog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): OpenFragmentCleanBinding {
        return OpenFragmentCleanBinding.inflate(inflater, container, false)
    }

    /**
     * Example of the fallback: if PageNames has no entry for flowPath.stepName(4), the name sent
     * to Navigator is "unlockback_msg". For any other unmapped index, such as 2, it is
     * "unlockwc_video".
     */
    fun runStepByIndex(index: Int) {
        // Falls back to the name the step shows when the step name has no page mapping.
        val adName = PageNames.lookup(flowPath.stepName(index)) ?: if (index == 4) "unlockback_msg" else "unlockwc_video"
        Navigator.instance().navigateTo(adName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        // Without arguments there is no entity to run. The flow is ended on the host if it is a
        // FlowHost, and setup returns before the graph runs, so flowPath, component and log stay
        // unset.
        if (args == null) {
            (activity as? FlowHost)?.finishFlow()
            Logs.forTag("style:bc").error("null args")
            return
        }
        // A missing value and a Parcelable of another type both become null here and end the flow
        // the same way.
        val entity = (args.getParcelable<Parcelable>("entity") as? FlowEntity)
        if (entity == null) {
            (activity as? FlowHost)?.finishFlow()
            Logs.forTag("style:bc").error("null args content entity")
            return
        }

        // A missing or wrongly typed path does not end the flow; the built-in default path is used
        // instead.
        val path = (args.getSerializable("wb:flowPath") as? FlowPath) ?: FlowPath("chongdian", "chongdian", listOf("s1", "s2#splash", "s3", "s4#splash"))

        // fills flowPath, component and log of this fragment
        val graph = FlowStepGraph.runner()
        graph.init(FlowStepInit(entity, path))
        graph.ctx().attach(this)

        // Placed after the attach because log can only be used once the graph has set it.
        viewModel.load(entity)
        log.debug("flowpath: " + path.id())
        val childFragmentManager = childFragmentManager
        val containerViewId = binding.containerLayout.id
        val scope = fragmentScope()
        // The awaitStep calls below add their steps to this runner, and nothing runs until execute
        // is called in the coroutine launched at the end.
        val runner = StepRunner.create()
        runner.onFinish {
            // If the activity is not a FlowHostActivity, finishing the runner does nothing.
            val activity = activity as? FlowHostActivity
            activity?.finishFlow()
        }
        runner.setCurrent(runner.initial())

        // each step resumes its continuation to let the runner go on
        StepHelper.awaitStep(this, runner) { cont ->
            runStepByIndex(2)
            if (!checkStepPassed(cont, 1)) return@awaitStep
            Analytics.onEvent("B_pop_flow1", path.statName())
            Analytics.onEvent("B_pop_flow1_1", path.statName())
            // The summary fragment's result turns into true only when it equals
            // DialogInterface.BUTTON_POSITIVE, and that boolean is what resumes the runner.
            val fragment = ScenesSummaryFragment.newInstance()
            fragment
                .showIn(childFragmentManager, containerViewId, "pc-sum")
                .map { it == DialogInterface.BUTTON_POSITIVE }
                .subscribeBy {
                    cont.resumeWith(Result.success(it))
                }
        }
        StepHelper.awaitStep(this, runner) { cont ->
            runStepByIndex(2)
            // Checks the same path index as the first step, so both steps are skipped together
            // when step 1 is not passed.
            if (!checkStepPassed(cont, 1)) return@awaitStep
            Analytics.onEvent("B_pop_flow1_2", path.statName())
            val fragment = PCAnimFragment.newInstance()
            // component holds the animation fragment before it is shown.
            component.setAnimStep(fragment)
            fragment
                .showIn(childFragmentManager, containerViewId, "pc-anim")
                .map { it == DialogInterface.BUTTON_POSITIVE }
                .subscribeBy {
                    cont.resumeWith(Result.success(it))
                }
        }

        // If the ad named for step 2 is not cached in the view model, the step resumes with true
        // and shows no dialog.
        StepHelper.awaitStep(this, runner) { cont ->
            if (!checkStepPassed(cont, 2)) return@awaitStep
            Analytics.onEvent("B_pop_flow2", path.statName())
            val adName = PageNames.lookup(path.stepName(2)) ?: "unlockwc_video"
            log.debug("show before ad: adName:$adName")
            if (!viewModel.isAdCached(adName)) {
                log.error("show before ad ignore : 广告未缓存好,不加载展示")
                cont.resumeWith(Result.success(true))
                return@awaitStep
            }
            // Only the two close statuses resume the step. SHOW and CLICK only send events tagged
            // with entity.tag(), and other statuses are ignored.
            val adDialog = AdDialogFragment.create(adName, listener = object : Consumer<AdStatus> {
                override fun accept(adStatus: AdStatus) {
                    log.info("on before ad status:$adStatus")
                    when (adStatus) {
                        AdStatus.SHOW -> {
                            Analytics.onEvent("B_popup_function_level_before_ad_show", entity.tag())
                        }
                        AdStatus.CLICK -> {
                            Analytics.onEvent("B_popup_function_level_before_ad_click", entity.tag())
                        }
                        AdStatus.CLOSE_BY_USER, AdStatus.CLOSE_BY_COMPLETE -> {
                            cont.resumeWith(Result.success(true))
                        }
                        else -> {}
                    }
                }
            })
            // The result stream of show also resumes the step when it emits 0, so the step can go
            // on without any close status.
            adDialog.show(childFragmentManager, "AdDialog#$adName")
                .subscribeBy {
                    if (it == 0) {
                        cont.resumeWith(Result.success(true))
                    }
                }
        }

        StepHelper.awaitStep(this, runner) { cont ->
            runStepByIndex(4)
            if (!checkStepPassed(cont, 3)) return@awaitStep
            Analytics.onEvent("B_pop_flow3", path.statName())
            // Unlike the first two steps, any value emitted by this fragment resumes with true;
            // the value itself is not looked at.
            val fragment = PcAfterFragment.create()
            component.setAfterStep(fragment)
            fragment
                .showIn(childFragmentManager, containerViewId, "pc-after")
                .subscribeBy {
                    cont.resumeWith(Result.success(true))
                }
        }

        // Mirrors the step-2 ad step but uses stepName(4). Its close branch also sends
        // B_popup_function_level_back_close before resuming.
        StepHelper.awaitStep(this, runner) { cont ->
            if (!checkStepPassed(cont, 4)) return@awaitStep
            Analytics.onEvent("B_pop_flow4", path.statName())
            // Same fallback as runStepByIndex(4), so the preloaded and the shown ad name agree.
            val adName = PageNames.lookup(path.stepName(4)) ?: "unlockback_msg"
            log.debug("show after ad: adName:$adName")
            if (!viewModel.isAdCached(adName)) {
                log.debug("show after ad ignore: 广告未缓存好,不加载展示")
                cont.resumeWith(Result.success(true))
                return@awaitStep
            }
            val adDialog = AdDialogFragment.create(adName, listener = object : Consumer<AdStatus> {
                override fun accept(adStatus: AdStatus) {
                    log.debug("on after ad status t:$adStatus")
                    when (adStatus) {
                        AdStatus.SHOW -> {
                            Analytics.onEvent("B_popup_function_level_back_ad_show", entity.tag())
                        }
                        AdStatus.CLICK -> {
                            Analytics.onEvent("B_popup_function_level_back_ad_click", entity.tag())
                        }
                        AdStatus.CLOSE_BY_USER, AdStatus.CLOSE_BY_COMPLETE -> {
                            Analytics.onEvent("B_popup_function_level_back_close", entity.tag())
                            cont.resumeWith(Result.success(true))
                        }
                        else -> {}
                    }
                }
            })
            adDialog.show(childFragmentManager, "AdDialog#$adName")
                .subscribeBy {
                    if (it == 0) {
                        cont.resumeWith(Result.success(true))
                    }
                }
        }

        // The runner is started only after all five steps have been registered.
        scope.launch {
            runner.execute()
        }
    }



    /**
     * Resuming with true lets the runner move past a step that the path has not passed, and
     * returning false tells the caller to show nothing. Example: if flowPath.isStepPassed(3) is
     * false, the after-fragment step logs "not pass step 3" and continues at once.
     */
    private fun checkStepPassed(cont: Continuation<Boolean>, i: Int): Boolean {
        log.debug("checking step $i")
        if (!flowPath.isStepPassed(i)) {
            log.error("not pass step $i")
            cont.resumeWith(Result.success(true))
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the values under "entity" and "wb:flowPath", the same keys that onActivityCreated
         * reads back, so the two must change together.
         */
        fun newInstance(entity: FlowEntity, flowPath: FlowPath): FlowStepFragment {
            val b = Bundle()
            with(b) {
                putParcelable("entity", entity)
                putSerializable("wb:flowPath", flowPath)
            }
            return FlowStepFragment().apply { arguments = b }
        }
    }

}
