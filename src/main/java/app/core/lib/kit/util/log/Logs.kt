/*
 * forTag gives a logger fixed to one tag; its debug, info and error calls go to Android's Log.
 */
package app.core.lib.kit.util.log

import android.util.Log

object Logs {
    fun forTag(tag: String): AppLog = AppLog(tag)

    open class AppLog(private val tag: String) {
        fun debug(msg: String) = Log.d(tag, msg)

        fun info(msg: String) = Log.i(tag, msg)

        fun error(msg: String) = Log.e(tag, msg)
    }
}
