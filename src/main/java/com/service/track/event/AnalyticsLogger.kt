package com.service.track.event

import com.common.analytics.core.Analytics

/** Hands events with a value on to Analytics. */
object AnalyticsLogger {
    /**
     * Analytics logs it as "name: value".
     */
    fun log(name: String, value: String) = Analytics.INSTANCE.onEvent(name, value)
}
