/*
 * One process-wide instance keeps a count per type.
 */
package ad.platform.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts the ad loads of each ad type. */
public final class AdStatistics {
    private static final AdStatistics statistics = new AdStatistics();
    private final Map<String, Integer> loads = new ConcurrentHashMap<>();

    public static AdStatistics getInstance() {
        return statistics;
    }

    public void recordLoad(String type) {
        // merge starts a new type at 1 and adds atomically, so concurrent calls lose no counts.
        loads.merge(type, 1, Integer::sum);
    }
}
