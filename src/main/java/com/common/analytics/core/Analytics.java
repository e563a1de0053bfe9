package com.common.analytics.core;

import android.util.Log;

/**
 * Reports events: each event name (and value) is written to the log.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public final void onEvent(String name) {
        Log.i("Analytics", name);
    }

    /**
     * Logged as "name: value" under the tag Analytics.
     */
    public final void onEvent(String name, String value) {
        Log.i("Analytics", name + ": " + value);
    }
}
