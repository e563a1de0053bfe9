package com.service.track.ad.name

/** The ad a step names ("s2#splash" names "splash"), else null. */
object AdNameProvider {
    /**
     * A step with no '#' or nothing after it gives null, e.g. "s2" and "s2#".
     */
    fun get(step: String?): String? = step?.substringAfter('#', "")?.ifEmpty { null }
}
