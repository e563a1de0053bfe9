/*
 * Starts SplashConfigFragment against a config server given through the config.server system
 * property and records every answer the fragment passes to its callback. Fetches run on other
 * threads, so runFor spins the main looper in real time, while idleFor jumps the looper clock to
 * reach the fragment's timeout. With both configs served, one true answer is expected and no
 * second one later. With a closed port, false is expected after the timeout, then true once the
 * remote config LiveData is set.
 */
package app.splash.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.lib.remote.config.RemoteConfig;
import app.settings.lib.remote.config.RemoteConfigManager;
import server.config.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigFragmentTest {
    private final List<Boolean> answers = new ArrayList<>();
    private SplashConfigFragment fragment;

    @After
    public void clearSetting() {
        // Clears the property after each test, so a later fragment cannot pick up this test's
        // address.
        System.clearProperty("config.server");
    }

    private View startSplash(String server) {
        System.setProperty("config.server", server);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback appends each answer, so repeats and order show in the list.
        fragment = SplashConfigFragment.Companion.newInstance(answers::add);
        // commitNow attaches the fragment at once, so its binding exists when it is read on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getBinding().loadingLayout;
    }

    /** Lets the main looper run for real time (the fetches are on other threads), not advancing its clock. */
    private static void runFor(long ms) throws InterruptedException {
        // Idles every 10 ms until ms of wall time pass, so replies from fetch threads reach the
        // main looper.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bothConfigsArrivedHidesLoadingAndAnswersTrueOnce() throws Exception {
        // Port 0 picks a free port; both paths the fragment fetches are published.
        ConfigServer server = ConfigServer.start(0)
                .publish("/config", "{\"version\":2}")
                .publish("/remote-config", "{\"values\":{}}");
        try {
            View loading = startSplash(server.address());
            assertEquals(View.VISIBLE, loading.getVisibility());
            // Waits up to 100 rounds of 20 ms, about 2 s, for the first answer.
            for (int i = 0; i < 100 && answers.isEmpty(); i++) {
                runFor(20);
            }
            assertEquals(List.of(true), answers);
            assertEquals(View.GONE, loading.getVisibility());
            // Jumping 10 s past any timeout shows no second answer follows once both configs have
            // arrived.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(List.of(true), answers);
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownTimesOutFalseThenALateReportStillAnswersTrue() throws Exception {
        int closedPort;
        // Binding port 0 then closing the socket yields a port that very likely refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        View loading = startSplash("http://localhost:" + closedPort);
        runFor(500);
        // After the failed fetch, one of the two expected reports is still counted as pending.
        assertEquals(1, fragment.pendingCount.get());
        assertEquals(List.of(), answers);

        // Advancing the looper clock 5000 ms fires the timeout, which answers false and leaves
        // loading shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of(false), answers);
        assertEquals(View.VISIBLE, loading.getVisibility());

        ((MutableLiveData<RemoteConfig>) RemoteConfigManager.Companion.getRemoteConfigData()).setValue(new RemoteConfig(null));
        // The remote config value set just above counts as the late report: the fragment answers
        // true after its earlier false and hides loading.
        assertEquals(List.of(false, true), answers);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
