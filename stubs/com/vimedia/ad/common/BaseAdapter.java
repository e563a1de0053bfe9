package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.vimedia.core.kinetic.api.CoreManager;

import ad.platform.manager.AdRequest;

/**
 * Stand-in for the ad SDK's adapter base: one ad network, found by its name.
 */
public abstract class BaseAdapter {

    public abstract String getName();

    public boolean init(Activity activity) {
        return true;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        CoreManager.getInstance().attach(application);
    }

    public void applicationOnCreate(Application application) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public abstract void loadAD(ADParam param);

    public abstract void openAD(ADParam param, ADContainer container);

    public abstract void closeAD(ADParam param);

    public abstract void checkAD(ADParam param);

    public abstract void loadAdSource(AdRequest request);
}
