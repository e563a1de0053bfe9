package com.lib.common.app.base.ui

import androidx.appcompat.app.AppCompatActivity

/** An activity that hosts a flow; finishFlow ends it. */
open class BaseActivity : AppCompatActivity() {
    /**
     * Open so that a host can end a flow another way; by default this finishes the activity.
     */
    open fun finishFlow() {
        finish()
    }
}

/** A flow host showing its flow in one container. */
open class BaseBindingActivity : BaseActivity()
