/*
 * Copies six of the app's R.id values into constants of the same names for finding the banner
 * layout's views.
 */
package adsdk.ads.platform.common;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The views of the native banner's layout. */
public final class NativeAdData2 {
    public static final int img_icon = R.id.img_icon;
    public static final int tv_tittle = R.id.tv_tittle;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_btn = R.id.tv_btn;
    public static final int img_logo = R.id.img_logo;
    public static final int img_close = R.id.img_close;
}
