package com.app.base.util

import com.base.lib.core.app.context.AppContext

/** Resources of the app context. */
object ResHelper {
    /**
     * Resolved with the app context's theme, not an activity's.
     */
    fun getColor(res: Int): Int = AppContext.getApp().getColor(res)

    fun getString(res: Int): String = AppContext.getApp().getString(res)
}
