package app.core.lib.kit.base.ui.ext

import androidx.fragment.app.Fragment
import app.core.lib.kit.base.helper.StepRunner
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object StepHelper {

    /**
     * Adds a step that runs the block and waits for its continuation; only the first answer
     * counts, so a step may answer from more than one callback.
     */
    fun awaitStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.add {
            suspendCancellableCoroutine { cont ->
                val answered = AtomicBoolean()
                block(object : Continuation<Boolean> {
                    // Shares the suspended coroutine's context, so the block sees the same job and
                    // dispatcher.
                    override val context: CoroutineContext = cont.context

                    override fun resumeWith(result: Result<Boolean>) {
                        if (answered.compareAndSet(false, true)) {
                            cont.resumeWith(result)
                        }
                    }
                })
            }
        }
    }
}
