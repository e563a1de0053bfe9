package com.core.ui.bottom.tab;

import androidx.fragment.app.Fragment;

import arch.base.util.provider.Provider;

/**
 * A tab of the main page's bottom bar. Its page is getFragment(), else the provider's fragment.
 */
public abstract class BaseTab {

    /**
     * MainActivity tags the tab's page "tab:" plus this type.
     */
    public abstract int getType();

    public abstract String getTitle();

    public abstract int getIconRes();

    /**
     * Asked first; a null here makes MainActivity fall back to getFragmentProvider.
     */
    public abstract Fragment getFragment();

    public abstract Provider<Fragment> getFragmentProvider();

    /** A tab that is not enabled is left out of the bar. */
    public abstract boolean isEnabled();

    public abstract void onTabClick();
}
