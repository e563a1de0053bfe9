package com.lib.common.app.base.ui.steps

import androidx.fragment.app.Fragment
import app.core.lib.kit.base.ui.ext.StepHelper
import com.lib.common.app.base.helper.StepRunner
import kotlin.coroutines.Continuation

/** Adds a step that runs the block and waits for its continuation (see StepHelper.awaitStep). */
fun addStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) =
    StepHelper.awaitStep(fragment, runner, block)
