package com.lib.common.app.base.helper

/** The popup flow's step runner: the flow step runner under the popup flow's names. */
class StepRunner : app.core.lib.kit.base.helper.StepRunner() {

    fun addCleanup(cleanup: Runnable) = onFinish { cleanup.run() }

    fun steps(): Int = initial()

    fun setup(first: Int) = setCurrent(first)

    suspend fun start() = execute()

    companion object {
        // Gives a new runner on every call.
        fun create(): StepRunner = StepRunner()
    }
}
