/*
 * Loads a fragment for a type key into a Resource, and queues two on-screen guides around a target
 * view. loadDataSync looks up a config through FragmentFactory, awaits its loader and turns the
 * outcome into success or error, while loadData runs it in the activity's lifecycle scope and
 * passes the result to a Consumer. Each guide method adds a GuideManager task that waits until the
 * target view is ready, then builds a GuideHelper and keeps it in guideHelper.
 */
package app.quavilor.news.scale

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.fragment.loader.factory.FragmentFactory
import app.quavilor.base.arch.viewmodel.BaseViewModel
import app.quavilor.base.view.anim.GuideAnimator
import app.main.lib.common.Consumer
import app.main.lib.common.Resource
import app.quavilor.guide.queue.manager.GuideManager
import app.quavilor.guide.target.GuideTargetWaiter
import app.quavilor.guide.task.GuideTask
import app.quavilor.news.ui.guide.GuideHelperFactory
import app.quavilor.news.ui.store.sp.GuideSp
import app.quavilor.ui.util.GuideHelper
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class NewsScaleViewModel : BaseViewModel() {
    /**
     * Holds the guide most recently built by either guide method, so that a newer guide or
     * clearing the view model can close it.
     */
    private var guideHelper: GuideHelper? = null

    /**
     * Suspends until the loader finishes. An unknown type, a null result and any thrown error each
     * give an error Resource with its own message, while cancellation is rethrown.
     */
    suspend fun loadDataSync(activity: FragmentActivity, type: String): Resource<Fragment> {
        val fragmentConfig = FragmentFactory.findConfig(type)
        val resource: Resource<Fragment>? = if (fragmentConfig == null) {
            Resource.error(msg = "加载失败")
        } else {
            val loader = FragmentFactory.createLoader(
                activity,
                fragmentConfig,
                forceRedirect = false
            )

            try {
                // This await comes from kotlinx-coroutines-rx3 and turns the Rx loader into a
                // suspend call.
                val result = loader.await()
                if (result != null) {
                    Resource.success(result)
                } else {
                    Resource.error(msg = "加载失败")
                }
            } catch (e: CancellationException) {
                // The caller's scope was cancelled (the activity destroyed): no answer is given.
                throw e
            } catch (t: Throwable) {
                t.printStackTrace()
                Resource.error(msg = "加载异常")
            }
        }
        return resource ?: Resource.error(msg = "未知错误")
    }


    fun loadData(
        activity: FragmentActivity,
        type: String,
        consumer: Consumer<Resource<Fragment>>
    ) {
        // The work is tied to the activity lifecycle, so if the activity is destroyed before
        // loading ends, the consumer is never called.
        activity.lifecycleScope.launch {
            val result = loadDataSync(activity, type)
            consumer.accept(result)
        }
    }

    fun showGuideHighlight(activity: FragmentActivity, targetView: View) {
        // helper is set through also only after the factory returns, so the callbacks reach the
        // same instance; a callback fired during creation would still find it null.
        GuideManager.getInstance().addTask(GuideTask(4) {
            GuideTargetWaiter.whenReady(viewModelScope, targetView) {
                var animator: BaseAnimator? = null
                var helper: GuideHelper? = null
                guideHelper = GuideHelperFactory.createTracked(
                    activity,
                    targetView,
                    {
                        // Both the target tap and the close path store the current time in GuideSp
                        // before they act.
                        GuideSp.get().setLastShowTime(System.currentTimeMillis())
                        targetView.performClick()
                    },
                    {
                        GuideSp.get().setLastShowTime(System.currentTimeMillis())
                        helper?.dismiss()
                    },
                    {
                        // The animator is created when this callback runs and stopped by the next
                        // one, so the stop does nothing if the animator never started.
                        animator = GuideAnimator.create(targetView, activity.lifecycle)
                    },
                    {
                        animator?.stop()
                    }
                ).also { helper = it }
            }
            true
        })
    }

    fun showGuideDismissable(activity: FragmentActivity, targetView: View) {
        GuideManager.getInstance().addTask(GuideTask(5) {
            GuideTargetWaiter.whenReady(viewModelScope, targetView) {
                // Any guide already shown, including one from showGuideHighlight, is closed before
                // this one takes its place in guideHelper.
                guideHelper?.dismiss()
                var animator: BaseAnimator? = null

                var job: Job? = null
                var helper: GuideHelper? = null
                guideHelper = GuideHelperFactory.create(
                    activity,
                    targetView,
                    {
                        targetView.performClick()
                    },
                    {
                        animator = GuideAnimator.create(targetView, activity.lifecycle)
                        // Close this guide on its own after five seconds
                        job = viewModelScope.launch {
                            delay(5000)
                            helper?.dismiss()
                        }
                    },
                    {
                        // Cancels the five-second timer when the guide closes early.
                        animator?.stop()
                        job?.cancel()
                    }
                ).also { helper = it }
            }
            true
        })
    }

    /**
     * Closes any guide still open so that it does not outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        guideHelper?.dismiss()
    }
}
