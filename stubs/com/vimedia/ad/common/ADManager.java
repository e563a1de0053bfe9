package com.vimedia.ad.common;

import android.util.Log;

/** Stand-in for the ad SDK's ad manager: takes the app's open results. */
public final class ADManager {
    private static final ADManager manager = new ADManager();

    public static ADManager getInstance() {
        return manager;
    }

    /** Notes the result of an open on the param. */
    public void openResult(ADParam param, int result) {
        param.openResult = result;
        Log.i("ADManager", "open result " + result + " for " + param);
    }
}
