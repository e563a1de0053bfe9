/*
 * Shows the splash in main_content first. Its callback calls showMainPage, which removes the
 * splash, adds one bottom-bar item per enabled tab and clicks the first. Each tap runs the tab's
 * onTabClick and then showTab, which builds a tab's page once, caches it, marks the tapped item
 * selected and switches the content area to that page.
 */
package com.vellafen.vest.xianghuihuiwifi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.memory.FragmentSwitcher;
import app.nav.news.NewsTab;
import app.splash.config.SplashConfigFragment;
import arch.base.util.provider.Provider;
import com.core.ui.bottom.tab.BaseTab;
import com.vellafen.vest.xianghuihuiwifi.ui.HomeTab;

/**
 * The launcher: the splash while the configs load, then the main page, the content area and a
 * bottom bar of tabs.
 */
public class MainActivity extends AppCompatActivity {
    private final List<BaseTab> tabs = Arrays.asList(new HomeTab(), new NewsTab());
    /**
     * Maps each tab to its page. An entry is added on the tab's first click, so later clicks reuse
     * the same fragment.
     */
    private final Map<BaseTab, Fragment> pages = new HashMap<>();
    private boolean mainShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentSwitcher.INSTANCE.replace(getSupportFragmentManager(),
                SplashConfigFragment.Companion.newInstance(ready -> showMainPage()), R.id.main_content, "splash");
    }

    /** Shows the main page once, whether the configs came (true) or the splash timed out (false). */
    private void showMainPage() {
        // Later calls return at once, so the bar never gets duplicate items.
        if (mainShown) {
            return;
        }
        mainShown = true;
        Fragment splash = getSupportFragmentManager().findFragmentByTag("splash");
        if (splash != null) {
            getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
        LinearLayout bar = findViewById(R.id.main_bottom_bar);
        for (BaseTab tab : tabs) {
            if (!tab.isEnabled()) {
                continue;
            }
            // Inflated with bar as its parent but not attached, so it gets bar's layout params
            // before addView.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, bar, false);
            item.setText(tab.getTitle());
            item.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIconRes(), 0, 0);
            item.setOnClickListener(view -> {
                tab.onTabClick();
                showTab(tab, view);
            });
            bar.addView(item);
        }
        bar.setVisibility(View.VISIBLE);
        if (bar.getChildCount() > 0) {
            // Clicking the first item shows its page and runs its onTabClick, just as a user tap
            // would.
            bar.getChildAt(0).performClick();
        }
    }

    /** Shows the tab's page (its fragment, else its provider's); a tab with no page shows nothing. */
    private void showTab(BaseTab tab, View item) {
        Fragment page = pages.get(tab);
        if (page == null) {
            page = tab.getFragment();
            // The provider is asked only when getFragment returns null. For example, HomeTab's new
            // HomeFragment is used and its null provider is never asked.
            Provider<Fragment> provider = page == null ? tab.getFragmentProvider() : null;
            if (provider != null) {
                page = provider.get();
            }
            if (page == null) {
                // Nothing is cached and the selection stays as it was, so the next click on this
                // tab tries again.
                return;
            }
            pages.put(tab, page);
        }
        LinearLayout bar = findViewById(R.id.main_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).setSelected(bar.getChildAt(i) == item);
        }
        // The tag comes from the tab type: HomeTab gives "tab:100".
        FragmentSwitcher.INSTANCE.switchTo(getSupportFragmentManager(), page, R.id.main_content, "tab:" + tab.getType());
    }
}
