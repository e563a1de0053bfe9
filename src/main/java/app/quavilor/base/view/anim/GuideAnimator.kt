/*
 * Pulses a view's scale between 1 and 1.08 without end and ties the pulse to a Lifecycle. An
 * observer cancels the pulse when the lifecycle is destroyed, and stop() removes that observer and
 * returns the view to full size.
 */
package app.quavilor.base.view.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vellafen.baselib.view.anim.BaseAnimator

/** Pulses a guide's target until stop() or the end of the lifecycle. */
object GuideAnimator {
    fun create(view: View, lifecycle: Lifecycle): BaseAnimator {
        val pulse = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f)
        )
        pulse.duration = 600
        pulse.repeatCount = ValueAnimator.INFINITE
        // With INFINITE repeats, REVERSE runs every other 600 ms pass backwards, so one
        // grow-and-shrink takes 1200 ms.
        pulse.repeatMode = ValueAnimator.REVERSE
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                pulse.cancel()
            }
        }
        val animator = object : BaseAnimator(pulse) {
            override fun stop() {
                super.stop()
                lifecycle.removeObserver(observer)
                // stop can come in the middle of a pulse, so both scales are set back to 1 here.
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
        lifecycle.addObserver(observer)
        animator.start()
        return animator
    }
}
