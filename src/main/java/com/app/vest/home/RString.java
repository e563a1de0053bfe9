package com.app.vest.home;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The home module's strings. */
public final class RString {
    /**
     * Alias of the app's R string id under this package.
     */
    public static final int app_name = R.string.app_name;
}
