@file:JvmName("RouteExt")

package com.app.common.ext

import androidx.fragment.app.FragmentActivity

/** Opens the page of a route path over the activity's content; an unknown path opens nothing. */
fun FragmentActivity.navigate(path: String) {
    // Adds the page on top of the current content and puts it on the back stack under the path, so
    // Back removes it.
    val page = Routes.fragment(path) ?: return
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, page, path)
        .addToBackStack(path)
        .commitAllowingStateLoss()
}
