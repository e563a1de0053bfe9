@file:JvmName("ViewExt")

package com.app.common.ext

import android.os.SystemClock
import android.view.View

/** A click listener that takes one click and ignores the clicks that follow within 500 ms. */
fun View.setSingleClick(block: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Clicks at 0, 300 and 600 ms fire only at 0 and 600.
        if (last == null || now - last!! >= 500) {
            last = now
            block(it)
        }
    }
}
