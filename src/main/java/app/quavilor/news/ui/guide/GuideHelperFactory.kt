package app.quavilor.news.ui.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.quavilor.ui.util.GuideHelper
import app.ui.util.GuideBuildException
import app.ui.util.GuideView
import app.ui.util.HintComponent
import app.ui.util.ViewUtils

/**
 * Builds and shows guides over an activity: a mask with the target clear and a hint below it.
 * A tap on the target runs onClick and dismisses the guide; the tracked guide's hint has a close
 * control that runs onClose.
 */
object GuideHelperFactory {

    /**
     * The close control runs onClose only; it does not dismiss the guide itself.
     */
    fun createTracked(
        activity: FragmentActivity, target: View, onClick: () -> Unit, onClose: () -> Unit,
        onShow: () -> Unit, onDismiss: () -> Unit
    ): GuideHelper = build(activity, target, onClick, Runnable { onClose() }, onShow, onDismiss)

    /**
     * Passes a null onClose, so the hint has no close control.
     */
    fun create(
        activity: FragmentActivity, target: View, onClick: () -> Unit, onShow: () -> Unit, onDismiss: () -> Unit
    ): GuideHelper = build(activity, target, onClick, null, onShow, onDismiss)

    private fun build(
        activity: FragmentActivity, target: View, onClick: () -> Unit, onClose: Runnable?,
        onShow: () -> Unit, onDismiss: () -> Unit
    ): GuideHelper {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The target rect is taken from the view's current size and position, so the view must be
        // attached and measured.
        if (content == null || !target.isAttachedToWindow || target.measuredWidth == 0 || target.measuredHeight == 0) {
            throw GuideBuildException("target view is not laid out in the activity")
        }
        // The content view's window origin goes to getViewAbsRect with the target.
        val location = IntArray(2)
        content.getLocationInWindow(location)
        val guideView = GuideView(activity, ViewUtils.getViewAbsRect(target, location[0], location[1]))
        guideView.addView(ViewUtils.inflateItem(activity.layoutInflater, HintComponent(onClose)))
        val helper = GuideHelper(content, guideView, onShow, onDismiss)
        // onClick runs before dismiss, so during onClick the guide is still showing.
        guideView.setOnTargetClick {
            onClick()
            helper.dismiss()
        }
        // The rect is fixed at build time; if the target later moves, the clear area stays where
        // it was.
        helper.show()
        return helper
    }
}
