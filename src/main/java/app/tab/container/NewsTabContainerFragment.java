package app.tab.container;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The news tab's page: the container of the news type. */
@Route(path = "/quavilor/fragment/news")
public final class NewsTabContainerFragment extends TabContainerFragment {

    /**
     * The tab type this container reports to TabContainerFragment.
     */
    @Override
    public String getTabType() {
        return "news";
    }
}
