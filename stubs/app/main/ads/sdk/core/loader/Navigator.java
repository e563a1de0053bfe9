package app.main.ads.sdk.core.loader;

import android.view.ViewGroup;

import ads.plain.PlainAds;
import app.main.ads.callback.Consumer;
import app.main.ads.sdk.core.status.model.AdStatus;

/**
 * Stand-in for the main ad SDK's navigator: navigateTo(name) preloads and caches an ad; a cached
 * one shows as a plain view, reporting SHOW, CLICK and CLOSE_BY_USER (FAILED when not cached).
 */
public final class Navigator {
    private static final Navigator navigator = new Navigator();
    private final PlainAds ads = new PlainAds();

    public static Navigator instance() {
        return navigator;
    }

    public void navigateTo(String name) {
        ads.preload(name);
    }

    public boolean isCached(String name) {
        return ads.isCached(name);
    }

    public void show(String name, ViewGroup container, Consumer<AdStatus> listener) {
        if (ads.show(name, container, () -> listener.accept(AdStatus.CLICK), () -> listener.accept(AdStatus.CLOSE_BY_USER))) {
            listener.accept(AdStatus.SHOW);
        } else {
            listener.accept(AdStatus.FAILED);
        }
    }
}
