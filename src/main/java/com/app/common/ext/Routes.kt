package com.app.common.ext

import android.util.Log
import androidx.fragment.app.Fragment
import app.tab.container.NewsTabContainerFragment
import app.wifi.list.WifiListFragment
import com.vellafen.vest.xianghuihuiwifi.ui.HomeFragment

/**
 * The app's route table: the page of each route path (ARouter's runtime can't work here; the
 * pages keep their @Route paths).
 */
object Routes {
    private val pages: Map<String, Class<out Fragment>> = mapOf(
        "/vest_wifi/fragment/home" to HomeFragment::class.java,
        "/wifi/fragment/wifi_list" to WifiListFragment::class.java,
        "/quavilor/fragment/news" to NewsTabContainerFragment::class.java
    )

    /** A new page for the path, or null (logged) for an unknown path. */
    fun fragment(path: String): Fragment? {
        val page = pages[path]
        if (page == null) {
            Log.w("Routes", "no route for $path")
            return null
        }
        // Needs a public no-argument constructor; each call creates a new page.
        return page.newInstance()
    }
}
