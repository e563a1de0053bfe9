package com.base.lib.core.app.context;

import android.app.Application;

/**
 * The app context, set by App on create.
 */
public final class AppContext {
    private static Application app;

    public static void set(Application application) {
        app = application;
    }

    /**
     * null until App.onCreate has called set.
     */
    public static Application getApp() {
        return app;
    }
}
