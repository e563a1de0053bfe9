/*
 * Queues background tasks on one shared thread, so they run one at a time in submission order.
 */
package ad.platform.common.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs ad work in the background. */
public final class AdExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
