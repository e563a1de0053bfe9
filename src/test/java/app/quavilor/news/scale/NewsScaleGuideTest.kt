/*
 * Shows guide overlays from NewsScaleViewModel over a 200x100 button in a real FragmentActivity
 * and checks the GuideView children of android.R.id.content. Each test first resets the MMKV
 * last-show time to 0, so a recorded tap or close reads as a positive value. The main looper stays
 * paused: idle(ms) advances its clock, and uptimeWhenShown runs one task at a time to catch the
 * exact moment a guide appears. The five-second dismiss checks measure from that moment. Guides
 * are tapped with touch events at the centre of their targetRect.
 */
package app.quavilor.news.scale

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.main.lib.common.Resource
import app.quavilor.news.ui.guide.GuideHelperFactory
import app.quavilor.news.ui.store.sp.GuideSp
import app.ui.util.GuideBuildException
import app.ui.util.GuideView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsScaleGuideTest {
    private lateinit var activity: FragmentActivity
    private lateinit var target: Button
    private lateinit var viewModel: NewsScaleViewModel
    private var targetClicks = 0

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        target = Button(activity)
        target.setOnClickListener { targetClicks++ }
        // The button is added at 200 by 100, which is why the guide's targetRect is expected 200
        // wide.
        activity.setContentView(FrameLayout(activity).apply { addView(target, 200, 100) })
        // Scoped to the activity's ViewModelStore, so clearing that store clears this view model.
        viewModel = ViewModelProvider(activity)[NewsScaleViewModel::class.java]
        // Resets the shared key, so an earlier test's write cannot make lastShowTime() positive.
        MMKV.defaultMMKV().encode(GuideSp.KEY_LAST_SHOW_TIME, 0L)
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun guides(): List<GuideView> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<GuideView>()
    }

    private fun tapTarget(guide: GuideView) {
        // Float centre of the highlighted rect, so the touch lands inside the target.
        val x = guide.targetRect.exactCenterX()
        val y = guide.targetRect.exactCenterY()
        val now = SystemClock.uptimeMillis()
        // Down and up at the same time and point make a tap, which the guide is expected to pass
        // on to the target.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun uptimeWhenShown(): Long {
        while (guides().isEmpty()) {
            // Runs one task at a time, so the clock stops at the moment the guide is added rather
            // than later.
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        return SystemClock.uptimeMillis()
    }

    private fun lastShowTime() = MMKV.defaultMMKV().decodeLong(GuideSp.KEY_LAST_SHOW_TIME, 0L)

    @Test
    fun highlightShowsOverTheTargetAndATapRecordsTimeAndClicksIt() {
        viewModel.showGuideHighlight(activity, target)
        idle()
        val guide = guides().single()
        assertEquals(200, guide.targetRect.width())
        // A highlight shows the prompt and a close label.
        assertEquals(listOf("点这里试试", "  关闭"), texts(guide))

        tapTarget(guide)
        assertEquals(1, targetClicks)
        assertTrue(lastShowTime() > 0)
        assertEquals(emptyList<GuideView>(), guides())
    }

    @Test
    fun highlightCloseRecordsTimeAndDismisses() {
        viewModel.showGuideHighlight(activity, target)
        idle()
        // The close control is the second child of the guide's first child.
        val close = guides().single().let { (it.getChildAt(0) as ViewGroup).getChildAt(1) }
        close.performClick()
        assertTrue(lastShowTime() > 0)
        assertEquals(0, targetClicks)
        assertEquals(emptyList<GuideView>(), guides())
    }

    @Test
    fun dismissableGoesAfterFiveSecondsAndAnEarlyCloseStopsItsTimer() {
        viewModel.showGuideDismissable(activity, target)
        val shownAt = uptimeWhenShown()
        // At 4900 ms after showing, the guide is still there.
        idle(4900)
        assertEquals(1, guides().size)
        // Advances to 5100 ms after the show, measured from shownAt because earlier steps already
        // moved the clock.
        idle(shownAt + 5100 - SystemClock.uptimeMillis())
        assertEquals(0, guides().size)

        viewModel.showGuideDismissable(activity, target)
        val closedAt = uptimeWhenShown()
        tapTarget(guides().single())
        assertEquals(1, targetClicks)
        // The first guide was tapped away at closedAt; 3000 ms later a new one is shown. At
        // closedAt+5500 the first guide's timer would have fired near closedAt+5000, so the new
        // guide surviving proves that timer was stopped.
        idle(3000)
        viewModel.showGuideDismissable(activity, target)
        idle()
        idle(closedAt + 5500 - SystemClock.uptimeMillis())
        assertEquals(1, guides().size)
    }

    @Test
    fun eachGuideClosesItselfThoughANewerOneHoldsTheReference() {
        viewModel.showGuideDismissable(activity, target)
        val shownAt = uptimeWhenShown()
        val dismissable = guides().single()
        viewModel.showGuideHighlight(activity, target)
        idle()
        viewModel.showGuideHighlight(activity, target)
        idle()
        // Removing the dismissable leaves the two highlights, in the order they were added.
        val (first, second) = guides() - dismissable
        idle(shownAt + 5100 - SystemClock.uptimeMillis())
        // Only the dismissable goes at its five seconds; the two highlights stay.
        assertEquals(listOf(first, second), guides())

        (first.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Clicking the older highlight's close control above removes only that one, though the
        // view model now refers to the newer guide.
        assertEquals(listOf(second), guides())
    }

    @Test
    fun aLoadCancelledWithItsScopeGivesNoAnswer() = runBlocking {
        var answer: Resource<Fragment>? = null
        launch {
            // The coroutine is cancelled before the call, so the suspending load is expected to
            // end it without returning, and answer stays null; join waits for that end.
            cancel()
            answer = viewModel.loadDataSync(activity, "news")
        }.join()
        assertNull(answer)
    }

    @Test
    fun aSecondGuideReplacesTheFirstAndClearingDismissesTheLatest() {
        viewModel.showGuideHighlight(activity, target)
        // Shown straight after the highlight, the dismissable replaces it: one guide remains,
        // showing the prompt with no close label.
        viewModel.showGuideDismissable(activity, target)
        idle()
        assertEquals(1, guides().size)
        assertEquals(listOf("点这里试试"), texts(guides().single()))

        // Clearing the store clears the view model, which is expected to dismiss the guide it
        // holds.
        activity.viewModelStore.clear()
        assertEquals(0, guides().size)
    }

    @Test
    fun aTargetThatIsNotLaidOutCantBeGuided() {
        try {
            // A button never attached to the activity has no layout, so building a guide for it
            // must throw.
            GuideHelperFactory.create(activity, Button(activity), {}, {}, {})
            fail()
        } catch (e: GuideBuildException) {
            assertEquals("Build GuideFragment failed: target view is not laid out in the activity", e.localizedMessage)
        }
        // The failed build leaves no guide behind.
        assertNull(guides().firstOrNull())
    }
}
