/*
 * Runs a native banner against a local HTTP server that serves one 8x8 PNG at /banner_home.png, so
 * the icon download goes over loopback. The ad.server system property points the banner at that
 * server and is cleared after each test. load() builds a banner for a placement and records every
 * listener callback as a string in events. It then pumps the main looper until a callback other
 * than show arrives or 300 rounds pass. The placement name picks the outcome each test expects: a
 * filled banner, a hidden icon, or one of three distinct failure messages.
 */
package adsdk.ads.platform.common.nativead.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerViewTest {
    private final List<String> events = new ArrayList<>();
    private HttpServer icons;
    private Activity activity;
    private FrameLayout container;
    private View loaded;

    @Before
    public void start() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank image encoded once; its byte count is sent as the response length for every
        // request.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 asks the OS for any free port, which is read back below; a backlog of 0 means the
        // system default.
        icons = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        icons.createContext("/banner_home.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        icons.start();
        // Must be set before load() builds a banner, since the banner reads the server from this
        // property.
        System.setProperty("ad.server", "http://localhost:" + icons.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void stop() {
        // Stops with no delay so the next test's server can start at once on a fresh port.
        icons.stop(0);
        System.clearProperty("ad.server");
    }

    private NativeBannerView load(String placement) throws InterruptedException {
        // The event count before this load lets the wait loop ignore callbacks recorded by earlier
        // loads in the same test.
        int before = events.size();
        NativeBannerView banner = new NativeBannerView(activity, placement);
        banner.loadBanner(new NativeBannerView.BannerListener() {
            public void onBannerLoaded(View bannerView) {
                loaded = bannerView;
                // Attaching the view lets the close test check it is removed from its parent.
                container.addView(bannerView);
                events.add("loaded");
            }

            public void onBannerShow() {
                events.add("show");
            }

            public void onBannerClicked() {
                events.add("click");
            }

            public void onBannerClose() {
                events.add("close");
            }

            public void onBannerLoadFail(String error) {
                events.add("fail: " + error);
            }
        });
        // Show arrives before loaded, so the loop keeps waiting while the last event is show. It
        // ends on any other event or after 300 rounds of 10 ms, about 3 s. The sleep gives the
        // download thread time to finish.
        for (int i = 0; i < 300 && (events.size() == before || events.get(events.size() - 1).equals("show")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return banner;
    }

    @Test
    public void bannerFillsLoadsItsIconReportsTapsAndCloses() throws Exception {
        NativeBannerView banner = load("banner_home");
        // Show is reported before loaded, and the loaded view is the banner's own root.
        assertEquals(List.of("show", "loaded"), events);
        assertSame(banner.bannerRoot, loaded);
        assertEquals("广告 banner_home", banner.titleView.getText().toString());
        assertEquals("来自 banner_home 的推荐", banner.descView.getText().toString());
        // Title and description are built from the placement name, and the call-to-action button
        // stays hidden for this placement.
        assertEquals(View.GONE, banner.ctaButton.getVisibility());
        assertEquals(View.VISIBLE, banner.iconView.getVisibility());
        assertNotNull(banner.logoView.getDrawable());

        loaded.performClick();
        assertEquals("click", events.get(2));
        banner.closeView.performClick();
        assertEquals("close", events.get(3));
        // Close removes the root from the container and clears the banner's view fields.
        assertEquals(0, container.getChildCount());
        assertNull(banner.bannerRoot);
        assertNull(banner.iconView);
    }

    @Test
    public void failingIconUrlHidesTheIconAndStillLoads() throws Exception {
        // Only /banner_home.png is served, and this placement is expected to hide its icon yet
        // still load.
        NativeBannerView banner = load("banner_broken");
        assertEquals(List.of("show", "loaded"), events);
        assertEquals(View.GONE, banner.iconView.getVisibility());
    }

    @Test
    public void otherTypesNoAdsAndFailuresReportTheirError() throws Exception {
        // Each failing load appends one fail event, so the three messages line up in call order.
        load("video_home");
        load("empty_home");
        load("fail_home");
        assertEquals(List.of("fail: PlacementId is not banner type", "fail: Banner return empty",
                "fail: No fill for fail_home"), events);
    }
}
