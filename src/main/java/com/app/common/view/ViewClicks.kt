/*
 * Gives a view a click handler that ignores repeat clicks within 500 ms.
 */
package com.app.common.view

import android.view.View
import com.app.common.ext.setSingleClick

object ViewClicks {
    fun onClick(view: View, block: (View) -> Unit) = view.setSingleClick(block)
}
