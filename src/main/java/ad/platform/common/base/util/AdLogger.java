/*
 * Forwards info and debug messages to Android's Log under the caller's tag.
 */
package ad.platform.common.base.util;

import android.util.Log;

public final class AdLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
