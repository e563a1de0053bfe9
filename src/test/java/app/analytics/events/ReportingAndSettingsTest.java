/*
 * Checks two EventTracker objects and two AppPrefs objects from different packages. Events are
 * read back from Robolectric's captured log under the Analytics tag. Preferences are read back
 * through getInstance() after writes.
 */
package app.analytics.events;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Both EventTrackers report through Analytics; both AppPrefs keep their keys in MMKV. */
@RunWith(RobolectricTestRunner.class)
public class ReportingAndSettingsTest {

    /**
     * Keeps only INFO entries under the tag, in logging order, so other log levels cannot enter
     * the expected list.
     */
    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.type == Log.INFO) {
                names.add(item.msg);
            }
        }
        return names;
    }

    @Test
    public void bothTrackersWriteTheirEventsToTheLog() {
        EventTracker.INSTANCE.logLotteryDraw();
        app.tracking.EventTracker.INSTANCE.trackHomeGenderClick();
        // The second tracker's event is expected with a Z_ prefix, the first's without one.
        assertEquals(List.of("lottery_draw", "Z_home_gender_click"), events());
    }

    @Test
    public void prefsReadDefaultsThenWhatWasWritten() {
        AppPrefs prefs = AppPrefs.Companion.getInstance();
        // An unset string reads as empty; the value written is then read through a fresh
        // getInstance() call.
        assertEquals("", prefs.getDayPhraseConfig());
        prefs.setDayPhraseConfig("day");
        prefs.setTotalPhraseConfig("total");
        assertEquals("day", AppPrefs.Companion.getInstance().getDayPhraseConfig());
        assertEquals("total", prefs.getTotalPhraseConfig());
        // The other package's long setting reads 0 when never written.
        assertEquals(0L, app.tracking.AppPrefs.Companion.getInstance().getNewUserFlag());
    }
}
