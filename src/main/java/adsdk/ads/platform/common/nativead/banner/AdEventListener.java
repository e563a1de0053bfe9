/*
 * Forwards the native ad's show and click events to the app's banner listener, which it reaches
 * through the load callback.
 */
package adsdk.ads.platform.common.nativead.banner;

import adsdk.ads.platform.common.nativead.AdLoader;

public class AdEventListener implements AdLoader.AdInteractionListener{
    private final AdLoadCallback callback;

    public AdEventListener(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow() {
        // 广告展示
        callback.listener.onBannerShow();
    }

    @Override
    public void onClick() {
        // 广告点击
        callback.listener.onBannerClicked();
    }
}
