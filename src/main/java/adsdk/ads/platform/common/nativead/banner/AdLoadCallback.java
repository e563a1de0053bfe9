/*
 * Handles the loader's result for a banner. It takes the first returned ad, fills the banner's
 * views from it and registers the root view for show and click tracking. The app's listener gets
 * onBannerLoaded once the icon step ends, or onBannerLoadFail for an empty result, a non-banner ad
 * or a loader error.
 */
package adsdk.ads.platform.common.nativead.banner;

import android.view.View;

import java.util.List;

import adsdk.ads.platform.common.ImageLoader;
import adsdk.ads.platform.common.nativead.AdLoader;
import adsdk.ads.platform.common.nativead.NativeAd;

public class AdLoadCallback implements AdLoader.AdLoadListener{
    /**
     * These fields are package-private so IconLoadCallback, CloseClickListener and AdEventListener
     * can reach the banner views and the app listener through this object.
     */
    final NativeBannerView banner;
    final NativeBannerView.BannerListener listener;

    public AdLoadCallback(NativeBannerView banner, NativeBannerView.BannerListener listener) {

        this.banner = banner;
        this.listener = listener;

    }

    @Override
    public void loadSuccess(List<NativeAd> ads){

        if (ads!=null&&ads.size()>0&&ads.get(0)!=null) {
            NativeAd ad = ads.get(0);

            if (ad!=null && ad.getType().equals("banner")) {
                // 显示横幅广告
                if (ad.getIconUrl() != null) {
                    // With an icon URL, onBannerLoaded is left to IconLoadCallback, which fires it
                    // whether the image fetch succeeds or fails.
                    ImageLoader imageLoader = new ImageLoader(NativeBannerView.getContext(banner));
                    imageLoader.load(ad.getIconUrl(), new IconLoadCallback(this));
                } else {
                    // 加载完成后回调
                    listener.onBannerLoaded(NativeBannerView.getRootView(banner));
                }

                NativeBannerView.getLogoView(banner).setImageBitmap(ad.getImageBitmap());

                NativeBannerView.getCloseView(banner).setOnClickListener(new CloseClickListener(this, ad));

                // The call-to-action button is hidden for every banner.
                NativeBannerView.getCtaButton(banner).setVisibility(View.GONE);
                NativeBannerView.getTitleView(banner).setText(ad.getTitle()!=null?ad.getTitle():"");
                NativeBannerView.getDescView(banner).setText(ad.getDescription()!=null?ad.getDescription():"");

                ad.registerView(NativeBannerView.getRootView(banner),new AdEventListener(this));
            }else {
                // 加载失败
                listener.onBannerLoadFail("PlacementId is not banner type");
            }

        }else{
            // 加载失败
            listener.onBannerLoadFail("Banner return empty");
        }
    }

    @Override
    public void loadFailed(String error){
        // 加载失败
        listener.onBannerLoadFail(error);
    }
}
