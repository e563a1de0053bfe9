/*
 * Adds a GuideView to a container at full size and removes it again, calling onShow after adding
 * it and onDismiss after removing it. isShowing makes any dismiss after the first one do nothing.
 */
package app.quavilor.ui.util

import android.view.ViewGroup
import app.ui.util.GuideView

/** A guide shown over an activity's content; dismiss() takes it away once. */
class GuideHelper(
    private val container: ViewGroup,
    private val guideView: GuideView,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit
) {
    var isShowing = false
        private set

    fun show() {
        container.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isShowing = true
        onShow()
    }

    fun dismiss() {
        if (!isShowing) {
            return
        }
        isShowing = false
        container.removeView(guideView)
        onDismiss()
    }
}
