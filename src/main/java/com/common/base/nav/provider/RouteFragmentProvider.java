package com.common.base.nav.provider;

import androidx.fragment.app.Fragment;

import com.app.common.ext.Routes;

import arch.base.util.provider.Provider;

/** Gives a new page for a route path, or null for an unknown path. */
public final class RouteFragmentProvider implements Provider<Fragment> {
    public final String path;

    public RouteFragmentProvider(String path) {
        this.path = path;
    }

    @Override
    public Fragment get() {
        // Routes is asked again on every get; MainActivity keeps the first page it gets for a tab.
        return Routes.INSTANCE.fragment(path);
    }
}
