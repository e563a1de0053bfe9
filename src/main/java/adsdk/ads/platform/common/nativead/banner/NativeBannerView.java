/*
 * Builds a native banner from an inflated layout and loads an ad into it for a placement id. The
 * constructor inflates the root and looks up the child views. loadBanner then starts an AdLoader
 * request, and its AdLoadCallback fills those views. The static getters let the callback classes
 * reach the views, and clearViews nulls them once the banner is closed.
 */
package adsdk.ads.platform.common.nativead.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adsdk.ads.platform.common.nativead.AdLoader;
import adsdk.ads.platform.common.NativeAdData2;
import adsdk.ads.platform.common.BannerResources;

/**
 * 原生横幅广告展示视图
 */
public class NativeBannerView {

    public Context context;
    public FrameLayout bannerRoot;
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView ctaButton;
    public ImageView logoView;
    public ImageView closeView;
    public String placementId; // 广告位ID

    public NativeBannerView(Context context, String adPlacement) {
        this.context = context;
        this.placementId = adPlacement;

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root stays unattached until the app adds the view it
        // receives in onBannerLoaded.
        bannerRoot = (FrameLayout) inflater.inflate(BannerResources.vigame_native_banner_layout,null);

        iconView = bannerRoot.findViewById(NativeAdData2.img_icon);
        titleView = bannerRoot.findViewById(NativeAdData2.tv_tittle);
        descView = bannerRoot.findViewById(NativeAdData2.tv_desc);
        ctaButton = bannerRoot.findViewById(NativeAdData2.tv_btn);
        logoView = bannerRoot.findViewById(NativeAdData2.img_logo);
        closeView = bannerRoot.findViewById(NativeAdData2.img_close);

    }

    public static TextView getTitleView(NativeBannerView banner) {
        return banner.titleView;
    }

    public static ImageView getIconView(NativeBannerView banner) {
        return banner.iconView;
    }

    public static TextView getCtaButton(NativeBannerView banner) {
        return banner.ctaButton;
    }

    public static Context getContext(NativeBannerView banner) {
        return banner.context;
    }

    public static ImageView getCloseView(NativeBannerView banner) {
        return banner.closeView;
    }

    public static TextView getDescView(NativeBannerView banner) {
        return banner.descView;
    }

    public static FrameLayout getRootView(NativeBannerView banner) {
        return banner.bannerRoot;
    }

    public static void clearViews(NativeBannerView banner) {
        banner.clearViews();
    }

    public static ImageView getLogoView(NativeBannerView banner) {
        return banner.logoView;
    }

    /**
     * 加载广告
     * @param listener 监听器
     */
    public void loadBanner(BannerListener listener){

        // A new loader is created on each call, so each call starts its own request with this
        // banner's context and placement id.
        AdLoader adLoader = new AdLoader(context, placementId);

        adLoader.loadAd(1, new AdLoadCallback(this, listener));
    }

    /**
     * 清理资源
     */
    public final void clearViews() {
        // Context and placementId are kept, but later calls to the static view getters return
        // null.
        bannerRoot = null;
        iconView = null;
        titleView = null;
        descView = null;
        ctaButton = null;
        logoView = null;
        closeView = null;
    }

    /**
     * onBannerLoaded or onBannerLoadFail ends a load. onBannerShow and onBannerClicked come from
     * the ad's tracking of the root view, and onBannerClose comes from the close view.
     */
    public interface BannerListener {
        void onBannerLoaded(View bannerView);
        void onBannerShow();
        void onBannerClicked();
        void onBannerClose();
        void onBannerLoadFail(String error);
    }


}
