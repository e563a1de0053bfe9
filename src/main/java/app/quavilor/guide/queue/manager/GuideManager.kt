/*
 * Collects guide tasks and runs them on the main thread, lowest priority number first. Only one
 * drain is posted at a time, so the tasks added before it runs are ordered together by priority. A
 * task that returns false is only logged.
 */
package app.quavilor.guide.queue.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.quavilor.guide.task.GuideTask
import java.util.PriorityQueue

/**
 * Runs guide tasks one at a time on the main thread; the tasks queued by then run by priority.
 */
class GuideManager private constructor() {
    private val queue = PriorityQueue<GuideTask>(compareBy { it.priority })
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false

    fun addTask(task: GuideTask) {
        queue.add(task)
        if (!scheduled) {
            scheduled = true
            handler.post { runQueued() }
        }
    }

    private fun runQueued() {
        // This is cleared first, so a task added during the drain posts a new drain, and that
        // drain may then find the queue already empty.
        scheduled = false
        while (true) {
            val task = queue.poll() ?: return
            if (!task.run()) {
                Log.d("GuideManager", "guide task of priority ${task.priority} did not go ahead")
            }
        }
    }

    companion object {
        private val manager = GuideManager()

        @JvmStatic
        fun getInstance(): GuideManager = manager
    }
}
