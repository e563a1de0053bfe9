/*
 * Creates loggers that carry a tag and are backed by AppLog.
 */
package com.lib.common.app.util.log

import app.core.lib.kit.util.log.Logs.AppLog

object Logs {
    fun tag(tag: String): Logger = Logger(tag)

    class Logger(tag: String) : AppLog(tag)
}
