package app.common.business.core.flow.model

/** The step flow's path: the popup flow's path under the step flow's names. */
class FlowPath(name: String, path: String, steps: List<String>) :
    com.service.track.event.flow.path.FlowPath(name, path, steps) {

    /**
     * Each of these only renames a base-class accessor and adds no logic.
     */
    fun statName(): String = name()

    fun id(): String = path()

    fun stepName(i: Int): String? = step(i)

    fun isStepPassed(i: Int): Boolean = isPassed(i)
}
