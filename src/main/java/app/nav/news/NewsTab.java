/*
 * Bottom navigation tab for the news page, with fixed type, title and icon, always enabled,
 * logging a stat event on each tap. It returns no direct fragment; a route-based fragment provider
 * is offered only when NavConfig holds entry "4".
 */
package app.nav.news;

import androidx.fragment.app.Fragment;

import com.cvandroidti.utictsjoy.R;

import arch.base.util.provider.Provider;
import com.common.base.nav.config.data.NavConfig;
import com.common.base.nav.provider.RouteFragmentProvider;
import com.common.base.stat.StatManager;
import com.core.ui.bottom.tab.BaseTab;

/**
 * 标签类 新闻
 *
 */
public final class NewsTab extends BaseTab {

    @Override
    public int getType() {
        return 800;
    }

    @Override
    public String getTitle() {
        return "新闻";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_news;
    }

    @Override
    public Fragment getFragment() {
        // Null here, so the page can come only from getFragmentProvider.
        return null;
    }

    @Override
    public Provider<Fragment> getFragmentProvider() {
        // the news page is only offered when its configuration entry exists
        Object config = NavConfig.find("4");
        if (config == null) {
            // Without that config entry the tab has no fragment provider either.
            return null;
        }
        return new RouteFragmentProvider("/quavilor/fragment/news");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onTabClick() {
        StatManager.INSTANCE.onEvent("nav_news_click");
    }
}
