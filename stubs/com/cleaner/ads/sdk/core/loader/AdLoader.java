package com.cleaner.ads.sdk.core.loader;

import android.view.ViewGroup;

import ads.plain.PlainAds;
import com.cleaner.ads.callback.StateObserver;
import com.cleaner.ads.sdk.core.model.status.AdStatus;

/**
 * Stand-in for the cleaner ad SDK's loader: preloads and caches ads by name and shows a cached
 * one as a plain view, reporting DISPLAYED, CLICKED and DISMISS (LOAD_FAILED when not cached).
 */
public final class AdLoader {
    private static final AdLoader loader = new AdLoader();
    private final PlainAds ads = new PlainAds();

    public static AdLoader getInstance() {
        return loader;
    }

    public void preload(String name) {
        ads.preload(name);
    }

    public boolean isCached(String name) {
        return ads.isCached(name);
    }

    public void show(String name, ViewGroup container, StateObserver<AdStatus> observer) {
        if (ads.show(name, container, () -> observer.accept(AdStatus.CLICKED), () -> observer.accept(AdStatus.DISMISS))) {
            observer.accept(AdStatus.DISPLAYED);
        } else {
            observer.accept(AdStatus.LOAD_FAILED);
        }
    }
}
