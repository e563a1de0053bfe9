/*
 * Reports home page clicks to Analytics under fixed or source-built event names.
 */
package com.app.feature.main.stat.event;

import com.common.analytics.core.Analytics;

/** The home page's events. */
public final class HomeEvents {

    public static void reportWifiListClick() {
        Analytics.INSTANCE.onEvent("home_wifi_list_click");
    }

    public static void reportMenuClick(String from, int type) {
        // For example, from "home" with type 24 gives event "home_menu_click" with value "24".
        Analytics.INSTANCE.onEvent(from + "_menu_click", String.valueOf(type));
    }
}
