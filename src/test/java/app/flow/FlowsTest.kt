/*
 * Starts two flow host activities, each with an entity and optionally a FlowPath in its Intent. It
 * walks each flow by tapping on-screen texts and compares the Analytics log lines it emits. Taps
 * search the windows of DialogFragments held by the fragment in android.R.id.content, then the
 * activity window, so steps shown as dialogs are found. Each tap advances the paused main looper
 * by 100 ms, and 1600 ms more pass before the splash ad text is tapped. Expected events carry a
 * per-host tag (dianLiang or chongdian, or test when a path is given) and the entity id.
 */
package app.flow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.common.business.core.flow.model.FlowPath
import app.flow.step.FlowStepActivity
import app.main.open.scenes.home.FlowEntity
import app.popup.flow.PopupFlowActivity
import com.cleaner.feature.popup.scene.PopupEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Both five-step flows, each started from its host activity's Intent. */
@RunWith(RobolectricTestRunner::class)
class FlowsTest {
    private lateinit var activity: FragmentActivity

    private fun start(host: Class<out FragmentActivity>, entity: PopupEntity?, steps: List<String>? = null) {
        val intent = Intent(RuntimeEnvironment.getApplication(), host)
        entity?.let { intent.putExtra("entity", it) }
        // A given step list replaces the host's default path, and the events then carry the tag
        // "test".
        steps?.let { intent.putExtra("wb:flowPath", FlowPath("test", "test", it)) }
        activity = Robolectric.buildActivity(host, intent).setup().get()
        idle()
    }

    /**
     * idleFor moves the looper clock ahead by ms and runs what falls due; 0 runs only tasks
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun roots(): List<View> {
        val flow = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        val dialogs = flow?.childFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
        // Dialog windows come before the activity window, so a text shown in a dialog is matched
        // there first.
        return dialogs.mapNotNull { it.dialog?.window?.decorView } + activity.window.decorView
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; the first
     * match in child order wins.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(text: String) {
        // A missing text fails the test with the text named.
        val view = roots().firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no \"$text\" on screen")
        view.performClick()
        idle(100)
    }

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    private fun runWholeFlow(host: Class<out FragmentActivity>, entity: PopupEntity, before: String) {
        start(host, entity)
        tap("立即处理")
        // The 1600 ms advance comes before the splash ad text is expected on screen.
        idle(1600)
        tap("广告 splash")
        // Three closes are tapped to end the flow; the expected events show ad show, flow3, flow4
        // and back-ad show logged along the way.
        tap("关闭")
        tap("关闭")
        tap("关闭")
        assertTrue(activity.isFinishing)
        val id = entity.id()
        assertEquals(
            listOf(
                "B_pop_flow1: $before", "B_pop_flow1_1: $before", "B_pop_flow1_2: $before", "B_pop_flow2: $before",
                "B_popup_function_level_before_ad_show: $id", "B_popup_function_level_before_ad_click: $id",
                "B_pop_flow3: $before", "B_pop_flow4: $before", "B_popup_function_level_back_ad_show: $id",
                "B_popup_function_level_back_close: $id"
            ), events()
        )
    }

    @Test
    fun popupFlowRunsItsFiveStepsInOrderAndFinishesTheHost() =
        runWholeFlow(PopupFlowActivity::class.java, PopupEntity("p1", "垃圾清理", "发现 200MB 垃圾"), "dianLiang")

    @Test
    fun stepFlowRunsItsFiveStepsInOrderAndFinishesTheHost() =
        runWholeFlow(FlowStepActivity::class.java, FlowEntity("f1", "手机加速", "可释放 1GB 内存"), "chongdian")

    @Test
    fun negativeSummaryEndsEitherFlow() {
        start(PopupFlowActivity::class.java, PopupEntity("p2", "垃圾清理", "发现垃圾"))
        tap("暂不处理")
        assertTrue(activity.isFinishing)
        start(FlowStepActivity::class.java, FlowEntity("f2", "手机加速", "可释放内存"))
        tap("暂不处理")
        assertTrue(activity.isFinishing)
        // Both starts log into the same captured log, so each host's two events appear in turn.
        assertEquals(listOf("B_pop_flow1: dianLiang", "B_pop_flow1_1: dianLiang", "B_pop_flow1: chongdian", "B_pop_flow1_1: chongdian"), events())
    }

    @Test
    fun stepsOffThePathAndUncachedAdsAreSkipped() {
        for ((host, entity) in listOf(
            PopupFlowActivity::class.java to PopupEntity("p3", "垃圾清理", "发现垃圾"),
            FlowStepActivity::class.java to FlowEntity("f3", "手机加速", "可释放内存")
        )) {
            // Both hosts run in one test, so the log is cleared per host to compare each host's
            // events alone.
            ShadowLog.clear()
            // With this path the expected events skip flow3 and the before-ad show and click, and
            // go from flow2 straight to flow4.
            start(host, entity, listOf("s1", "s2#fail_video", "s4"))
            tap("立即处理")
            idle(1600)
            tap("关闭")
            assertTrue(activity.isFinishing)
            assertEquals(
                listOf("B_pop_flow1: test", "B_pop_flow1_1: test", "B_pop_flow1_2: test", "B_pop_flow2: test",
                    "B_pop_flow4: test", "B_popup_function_level_back_ad_show: ${entity.id()}",
                    "B_popup_function_level_back_close: ${entity.id()}"), events()
            )
        }
    }

    @Test
    fun noEntityFinishesEitherHostAtOnce() {
        start(PopupFlowActivity::class.java, null)
        assertTrue(activity.isFinishing)
        // A missing entity finishes the host during setup, before any tap.
        start(FlowStepActivity::class.java, null)
        assertTrue(activity.isFinishing)
    }
}
