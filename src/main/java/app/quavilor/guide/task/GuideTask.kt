package app.quavilor.guide.task

/** A guide to show; lower priority numbers run first. The block says whether it went ahead. */
class GuideTask(val priority: Int, private val block: () -> Boolean) {
    /**
     * Each call runs the block again; no result is kept.
     */
    fun run(): Boolean = block()
}
