package app.base.android.core.ui.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a task once on the main thread after a time, unless it was cancelled or the host's
 * lifecycle ended first.
 */
class TimeoutHelper(private val host: LifecycleOwner) {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(ms: Long, runnable: Runnable): Task {
        val task = Task(runnable)
        // Observing the host lets its onDestroy cancel the pending run.
        host.lifecycle.addObserver(task)
        handler.postDelayed(task.run, ms)
        return task
    }

    inner class Task(private val runnable: Runnable) : DefaultLifecycleObserver {
        /**
         * Removes the observer before running, so a task that has run holds no lifecycle
         * reference.
         */
        internal val run = Runnable {
            host.lifecycle.removeObserver(this)
            runnable.run()
        }

        fun cancel() {
            // Calling cancel again, or after the task has run, does nothing more.
            handler.removeCallbacks(run)
            host.lifecycle.removeObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) = cancel()
    }
}
