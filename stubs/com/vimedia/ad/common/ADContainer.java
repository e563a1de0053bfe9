package com.vimedia.ad.common;

import android.app.Activity;
import android.view.View;

/** Stand-in for the ad SDK's ad container: where an adapter puts an ad's view. */
public interface ADContainer {
    void addADView(View view, String type);

    Activity getActivity();
}
