/*
 * Sets AppContext and passes AdPlatformManager the base context, the app's creation, and every
 * activity's resume and pause. The other activity callbacks do nothing.
 */
package com.vellafen.vest.xianghuihuiwifi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.base.lib.core.app.context.AppContext;

import ad.platform.manager.AdPlatformManager;

/**
 * The app: holds the app context and wires the ad platform manager into the app's lifecycle.
 */
public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is in place before the manager
        // receives it.
        AdPlatformManager.getManager().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext is set before the ad manager starts, so getApp returns this app from then on.
        AppContext.set(this);
        AdPlatformManager.getManager().onApplicationCreate(this);
        // Registered in onCreate, so each later activity resume and pause reaches the ad manager
        // in that activity's own lifecycle order.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AdPlatformManager.getManager().onActivityResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AdPlatformManager.getManager().onActivityPause(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
