package ad.platform.common.base.util;

import android.os.Handler;
import android.os.Looper;

/** Runs ad tasks on the main thread, in order. */
public final class AdTaskRunner {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
