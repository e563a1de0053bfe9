/*
 * Forwards event names without a value to Analytics through one shared instance.
 */
package com.common.base.stat;

import com.common.analytics.core.Analytics;

/** Hands events on to Analytics. */
public final class StatManager {
    public static final StatManager INSTANCE = new StatManager();

    public final void onEvent(String name) {
        Analytics.INSTANCE.onEvent(name);
    }
}
