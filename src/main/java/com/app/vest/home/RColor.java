/*
 * Re-exports the app's R colour ids from a home-module class.
 */
package com.app.vest.home;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The home module's colours. */
public final class RColor {
    public static final int primaryColor = R.color.primary_color;
    public static final int white = R.color.white;
}
