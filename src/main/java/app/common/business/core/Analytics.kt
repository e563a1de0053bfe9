package app.common.business.core

/** Hands events with a value on to the app's Analytics. */
object Analytics {
    /**
     * Passes the name and value straight through, with no filtering here.
     */
    fun onEvent(name: String, value: String) = com.common.analytics.core.Analytics.INSTANCE.onEvent(name, value)
}
