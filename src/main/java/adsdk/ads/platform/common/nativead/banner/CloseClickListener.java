/*
 * Closes a banner when its close view is tapped. It detaches the root view from its parent, tells
 * the app listener, destroys the ad and drops the banner's view references.
 */
package adsdk.ads.platform.common.nativead.banner;

import android.view.View;
import android.view.ViewGroup;

import adsdk.ads.platform.common.nativead.NativeAd;

public class CloseClickListener implements View.OnClickListener{
    private final AdLoadCallback callback;
    private final NativeAd ad;

    public CloseClickListener(AdLoadCallback callback, NativeAd ad) {

        this.callback = callback;
        this.ad = ad;

    }

    @Override
    public void onClick(View v) {
        if (NativeBannerView.getRootView(callback.banner) != null) {
            if (NativeBannerView.getRootView(callback.banner).getParent() != null) {
                ((ViewGroup) NativeBannerView.getRootView(callback.banner).getParent()).removeView(NativeBannerView.getRootView(callback.banner));
            }
        }
        // 通知关闭
        callback.listener.onBannerClose();
        ad.destroy();
        // Runs last, because the detach step above reads the root view through the banner; after
        // this, the getters return null.
        NativeBannerView.clearViews(callback.banner);
    }

}
