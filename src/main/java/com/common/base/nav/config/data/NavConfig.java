package com.common.base.nav.config.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main page's navigation entries, by id; "4" is the news entry.
 */
public final class NavConfig {
    /**
     * A mutable list; find scans it in order, so the first entry with an id wins.
     */
    public static final List<NavConfig> ENTRIES = new ArrayList<>(Arrays.asList(
            new NavConfig("1", "首页", "/vest_wifi/fragment/home"),
            new NavConfig("4", "新闻", "/quavilor/fragment/news")));

    public final String id;
    public final String name;
    public final String path;

    public NavConfig(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /** The entry with this id, or null. */
    public static NavConfig find(String id) {
        for (NavConfig entry : ENTRIES) {
            // A null id gives null rather than throwing, because each entry's own id is the
            // receiver.
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
