/*
 * Describes the always-enabled home tab of type 100. Each call to getFragment returns a new
 * HomeFragment; the tab has no provider and no click action.
 */
package com.vellafen.vest.xianghuihuiwifi.ui;

import androidx.fragment.app.Fragment;

import com.core.ui.bottom.tab.BaseTab;
import com.vellafen.vest.xianghuihuiwifi.R;

import arch.base.util.provider.Provider;

/** The home tab: its page is HomeFragment. */
public final class HomeTab extends BaseTab {

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public String getTitle() {
        return "首页";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_home;
    }

    @Override
    public Fragment getFragment() {
        // MainActivity keeps the first result for this tab, so later clicks do not call this
        // again.
        return new HomeFragment();
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onTabClick() {
    }
}
