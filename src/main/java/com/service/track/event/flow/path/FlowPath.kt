package com.service.track.event.flow.path

import java.io.Serializable

/**
 * A flow's path: its name, path id and steps ("s<i>", or "s<i>#<ad name>" for a step that names
 * an ad). Step i is passed when the path has an "s<i>" step.
 */
open class FlowPath(private val name: String, private val path: String, private val steps: List<String>) : Serializable {

    fun name(): String = name

    fun path(): String = path

    /** The "s<i>" step, or null when the path doesn't pass it. */
    fun step(i: Int): String? = steps.firstOrNull { it.substringBefore('#') == "s$i" }

    /**
     * step matches only the part before '#', so "s12" does not pass step 1.
     */
    fun isPassed(i: Int): Boolean = step(i) != null
}
