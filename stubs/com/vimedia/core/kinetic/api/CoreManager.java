package com.vimedia.core.kinetic.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the ad SDK's core: the app context and the resumed activity. */
public final class CoreManager implements Application.ActivityLifecycleCallbacks {
    private static final CoreManager core = new CoreManager();
    private Application application;
    private Activity activity;

    public static CoreManager getInstance() {
        return core;
    }

    public void attach(Application application) {
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The app context. */
    public Context getContext() {
        return application;
    }

    /** The resumed activity, else the app context. */
    public Context getActivityContext() {
        return activity != null ? activity : application;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
