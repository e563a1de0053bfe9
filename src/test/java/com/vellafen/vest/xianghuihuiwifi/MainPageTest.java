/*
 * Drives MainActivity under Robolectric through its bottom bar and routes. Each test waits for the
 * bar to appear, clicks a tab or the title switch, and idles the main looper. It then reads
 * fragments by id or tag and collects the texts they show, and checks clicks through messages
 * logged under the Analytics tag. Tests that remove entries from the shared FragmentFactory
 * configs or NavConfig.ENTRIES put them back in finally blocks, so later tests see the defaults.
 */
package com.vellafen.vest.xianghuihuiwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import app.common.fragment.loader.factory.FragmentFactory;
import app.nav.news.NewsTab;
import app.tab.container.TabContainerFragment;
import app.wifi.list.WifiListFragment;
import com.app.common.ext.RouteExt;
import com.common.base.nav.config.data.NavConfig;
import com.vellafen.vest.xianghuihuiwifi.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * Advances the main looper 50 ms at a time, at most 200 steps or 10 s of looper time, until
     * the bar is visible, then runs what is left. If the bar never shows, the activity is returned
     * anyway and the assertions fail.
     */
    private static MainActivity startMainPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout bar = activity.findViewById(R.id.main_bottom_bar);
        for (int i = 0; i < 200 && bar.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first and in child order, collects the text of every TextView, hidden ones included,
     * so the expected lists follow layout order; other leaf views add nothing.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static ScanResult scan(String ssid, String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        return result;
    }

    @Test
    public void barShowsBothTabsWithTheHomePageAndReportsTheNewsTap() {
        MainActivity activity = startMainPage();
        LinearLayout bar = activity.findViewById(R.id.main_bottom_bar);
        assertEquals(List.of("首页", "新闻"), texts(bar, new ArrayList<>()));
        assertTrue(bar.getChildAt(0).isSelected());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(home instanceof HomeFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));

        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            reported |= item.msg.equals("nav_news_click");
        }
        assertTrue(reported);
        assertTrue(bar.getChildAt(1).isSelected());
        TabContainerFragment news = (TabContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("tab:800");
        // The news page has finished loading: the loading layout is gone and the content holds
        // only that page's text.
        assertEquals(View.GONE, news.getBinding().loadingLayout.getVisibility());
        assertEquals(List.of("新闻资讯"), texts(news.getBinding().contentLayout, new ArrayList<>()));
        // The news tab is shown beside the home fragment, which is hidden rather than removed.
        assertTrue(home.isHidden());
    }

    @Test
    public void newsContainerShowsTheMessageWhenItsTypeCantLoad() {
        MainActivity activity = startMainPage();
        LinearLayout bar = activity.findViewById(R.id.main_bottom_bar);
        // Removing the news config makes the container show the load-failed state with its spinner
        // hidden. A config naming a class that does not exist gives a different message, so the
        // two failures can be told apart.
        FragmentFactory.FragmentConfig config = FragmentFactory.INSTANCE.getConfigs().remove("news");
        try {
            bar.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TabContainerFragment news = (TabContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("tab:800");
            assertEquals(View.VISIBLE, news.getBinding().loadingLayout.getVisibility());
            assertEquals(View.GONE, news.getBinding().loadingPb.getVisibility());
            assertEquals("加载失败", news.getBinding().loadingTv.getText().toString());

            FragmentFactory.INSTANCE.getConfigs().put("news", new FragmentFactory.FragmentConfig("news", "no.such.Page"));
            // Switching to home and back reloads the same container instance held in news, which
            // is why its text is read again without looking it up.
            bar.getChildAt(0).performClick();
            bar.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("加载异常", news.getBinding().loadingTv.getText().toString());
        } finally {
            // FragmentFactory.INSTANCE is shared, so the entry is restored even when an assertion
            // fails.
            FragmentFactory.INSTANCE.getConfigs().put("news", config);
        }
    }

    @Test
    public void titleSwitchOpensTheWifiListConnectedFirstThenBySignal() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Scan results and the connection are set before the activity starts, so the list reads
        // them when it first loads.
        shadowOf(wifiManager).setScanResults(List.of(scan("cafe", "00:00:00:00:00:01", -75),
                scan("office", "00:00:00:00:00:02", -45), scan("home", "00:00:00:00:00:03", -60)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:00:00:00:00:03");
        shadowOf(wifiManager).setConnectionInfo(info);

        MainActivity activity = startMainPage();
        activity.findViewById(R.id.title_switch_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("/wifi/fragment/wifi_list");
        assertTrue(page instanceof WifiListFragment);
        List<String> rows = texts(page.requireView(), new ArrayList<>());
        // The connected home row comes first even though -60 is weaker than office's -45. The
        // others follow strongest first, each as name, level and dBm.
        assertEquals(List.of("WiFi列表", "home    -60 dBm    已连接", "office    -45 dBm", "cafe    -75 dBm"), rows);
    }

    @Test
    public void newsTabNeedsItsNavEntryAndUnknownPathsOpenNothing() {
        assertNotNull(new NewsTab().getFragmentProvider());
        // NewsTab only yields a provider while the nav entry found by id 4 is in ENTRIES; the
        // finally puts it back for the other tests.
        NavConfig news = NavConfig.find("4");
        NavConfig.ENTRIES.remove(news);
        try {
            assertNull(new NewsTab().getFragmentProvider());
        } finally {
            NavConfig.ENTRIES.add(news);
        }

        MainActivity activity = startMainPage();
        int fragments = activity.getSupportFragmentManager().getFragments().size();
        RouteExt.navigate(activity, "/no/such/page");
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown path adds no fragment and leaves only a log line under the Routes tag.
        assertEquals(fragments, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(ShadowLog.getLogsForTag("Routes").isEmpty());
    }
}
