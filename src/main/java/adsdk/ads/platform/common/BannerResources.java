/*
 * Exposes the app's native banner layout id under this package.
 */
package adsdk.ads.platform.common;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The native banner's layout. */
public final class BannerResources {
    public static final int vigame_native_banner_layout = R.layout.vigame_native_banner_layout;
}
