/*
 * Finishes a banner load once its icon fetch ends. A loaded bitmap goes into the icon view, while
 * a null bitmap or a failed fetch hides the icon. Each path then reports the root view through
 * onBannerLoaded.
 */
package adsdk.ads.platform.common.nativead.banner;

import android.graphics.Bitmap;
import android.view.View;

import adsdk.ads.platform.common.ImageLoader;

public class IconLoadCallback implements ImageLoader.ImageLoadCallback{
    private final AdLoadCallback callback;

    public IconLoadCallback(AdLoadCallback callback) {

        this.callback = callback;

    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // A null bitmap is handled like a failure, so the banner still loads, just without an
        // icon.
        if (bitmap != null) {
            NativeBannerView.getIconView(callback.banner).setImageBitmap(bitmap);
        } else {
            NativeBannerView.getIconView(callback.banner).setVisibility(View.GONE);
        }

        // 加载完成后回调
        callback.listener.onBannerLoaded(NativeBannerView.getRootView(callback.banner));

    }

    @Override
    public void onImageLoadFailed() {

        NativeBannerView.getIconView(callback.banner).setVisibility(View.GONE);
        // 加载完成后回调

        callback.listener.onBannerLoaded(NativeBannerView.getRootView(callback.banner));

    }

}
