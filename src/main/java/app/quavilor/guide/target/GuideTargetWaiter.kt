package app.quavilor.guide.target

import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Runs a block in the scope once the view is attached and laid out. */
object GuideTargetWaiter {
    fun whenReady(scope: CoroutineScope, view: View, block: () -> Unit) {
        scope.launch {
            // Both helpers run at once if the view is already attached or laid out; isActive skips
            // resuming a cancelled wait.
            suspendCancellableCoroutine { cont ->
                view.doOnAttach { it.doOnLayout { if (cont.isActive) cont.resume(Unit) } }
            }
            block()
        }
    }
}
