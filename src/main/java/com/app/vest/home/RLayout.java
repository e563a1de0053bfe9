/*
 * Re-exports three of the app's layout ids so home-module code can use them without naming the
 * app's R class.
 */
package com.app.vest.home;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The home module's layouts. */
public final class RLayout {
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
}
