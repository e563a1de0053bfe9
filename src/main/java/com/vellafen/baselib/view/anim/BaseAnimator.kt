package com.vellafen.baselib.view.anim

import android.animation.Animator

/** An animation that runs until stopped. */
open class BaseAnimator(private val animator: Animator) {
    fun start() {
        animator.start()
    }

    /**
     * cancel stops the animator where it is and calls its cancel listeners and then its end
     * listeners.
     */
    open fun stop() {
        animator.cancel()
    }
}
