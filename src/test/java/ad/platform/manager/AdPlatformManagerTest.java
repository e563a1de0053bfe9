/*
 * Drives the ad manager from getManager() with a real resumed activity. Each test passes a JSON ad
 * description to loadAD, then runs the main looper, then opens and closes the ad by JSON holding
 * only its id. It then checks the container views, plaque dialog or ADParam state left behind. The
 * steps go in load, idle, open, idle, close, idle order because each assertion reads results that
 * only exist after queued main-thread tasks run. Each test uses its own ad id (1, 2, 4, 3), so
 * state kept per id stays apart even if the manager outlives one test.
 */
package ad.platform.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The manager as App wires it: adapters from assets, the resumed activity from the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformManagerTest {
    /**
     * Obtained from getManager() rather than constructed, so the test relies on it finding the
     * activity built in start() without being handed it.
     */
    private final AdPlatformManager manager = AdPlatformManager.getManager();
    private Activity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, which the
        // getCurrentActivity assertion depends on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs every task already queued on Robolectric's paused main looper; skip it and posted
        // load, open or close work has not happened when the asserts read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsOpensHidesAndCloses() {
        // The adapter list holds full class names, while the lookup below is by the upper-case
        // platform word.
        assertTrue(AdPlatformManager.adapterNames.contains("com.vimedia.ad.adapter.plain.PlainAdapter"));
        assertNotNull(manager.findAdapterByName("PLAIN"));
        assertEquals(activity, manager.getCurrentActivity());

        // The value field "5" arrives as a string and is expected back as the int 5 from
        // getAdValue(1).
        manager.loadAD("{\"id\":\"1\",\"platform\":\"plain\",\"type\":\"banner\",\"openType\":\"banner\",\"positionName\":\"home_banner\",\"value\":\"5\"}");
        idle();
        assertEquals(ADParam.LOADED, manager.getAdParamByJson("{\"id\":\"1\"}").loadState);
        assertEquals(5, manager.getAdValue(1));

        manager.openAdByJson("{\"id\":\"1\"}");
        idle();
        FrameLayout banner = manager.getContainerLayout("banner");
        // The banner container sits at bottom centre, and the test expects the adapter's view to
        // show the positionName as its text.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("home_banner", ((TextView) banner.getChildAt(0)).getText().toString());
        // Hiding uses INVISIBLE, not GONE, so the container keeps its place in the layout while
        // hidden.
        manager.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        manager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());

        manager.closeAdByJson("{\"id\":\"1\"}");
        idle();
        // Closing empties the same container object rather than replacing it.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void nativeMsgBannerRendersThroughTheRendererOnce() {
        // A msg type opened as a banner is looked up in the natBanner container, not the banner
        // one.
        manager.loadAD("{\"id\":\"2\",\"platform\":\"plain\",\"type\":\"msg\",\"openType\":\"banner\",\"positionName\":\"msg_pos\",\"title\":\"清理加速\",\"desc\":\"一键清理\"}");
        idle();
        manager.openAdByJson("{\"id\":\"2\"}");
        idle();
        FrameLayout banner = manager.getContainerLayout("natBanner");
        LinearLayout ad = (LinearLayout) banner.getChildAt(0);
        LinearLayout texts = (LinearLayout) ad.getChildAt(1);
        assertEquals("清理加速", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("一键清理", ((TextView) texts.getChildAt(1)).getText().toString());
        // The native data list is expected to be empty once the renderer has drawn the ad.
        assertEquals(0, manager.nativeDataArray.size());

        manager.closeAdByJson("{\"id\":\"2\"}");
        idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void msgOpenedAsPlaqueShowsThePlaqueUntilClosed() {
        manager.loadAD("{\"id\":\"4\",\"platform\":\"plain\",\"type\":\"msg\",\"openType\":\"plaque\",\"positionName\":\"plaque_pos\",\"title\":\"清理加速\"}");
        idle();
        manager.openAdByJson("{\"id\":\"4\"}");
        idle();
        // The latest dialog Robolectric saw is taken as the plaque, so no other dialog may open
        // between open and this line.
        Dialog plaque = ShadowDialog.getLatestDialog();
        assertTrue(plaque.isShowing());

        manager.closeAdByJson("{\"id\":\"4\"}");
        idle();
        assertFalse(plaque.isShowing());
    }

    @Test
    public void unknownPlatformBadJsonAndUnknownIds() {
        // An unknown platform still yields an ADParam for id 3, marked LOAD_FAILED with the
        // platform named in errorMsg.
        manager.loadAD("{\"id\":\"3\",\"platform\":\"nowhere\",\"type\":\"banner\"}");
        idle();
        ADParam param = manager.getAdParam(3);
        assertEquals(ADParam.LOAD_FAILED, param.loadState);
        assertEquals("not find this platform : nowhere", param.errorMsg);

        // Malformed JSON gives an empty map instead of an exception, and an unknown id gives a
        // value of 0.
        assertTrue(manager.parseJsonToMap("{not json").isEmpty());
        assertEquals(0, manager.getAdValue(999));
        assertEquals(false, manager.loadAdSource(new AdRequest("nowhere")));
        assertEquals(true, manager.loadAdSource(new AdRequest("plain")));
    }
}
