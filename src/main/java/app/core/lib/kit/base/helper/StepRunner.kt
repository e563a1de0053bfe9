package app.core.lib.kit.base.helper

/**
 * Runs a flow's steps in the order they were added, from the current one; each step suspends
 * until it answers. A false answer stops the flow; the finish action runs at the end either way.
 */
open class StepRunner {
    private val steps = mutableListOf<suspend () -> Boolean>()
    /**
     * Index of the next step to run; setCurrent lets a flow start part-way through.
     */
    private var current = 0
    private var finish: (() -> Unit)? = null

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    fun onFinish(action: () -> Unit) {
        finish = action
    }

    fun initial(): Int = 0

    fun setCurrent(index: Int) {
        current = index
    }

    suspend fun execute() {
        // Stops at the first false answer with current left on that step, so a later execute
        // retries it.
        while (current < steps.size && steps[current]()) {
            current++
        }
        // Runs after the last step and after a false answer alike.
        finish?.invoke()
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
