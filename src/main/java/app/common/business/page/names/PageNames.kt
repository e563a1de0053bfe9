package app.common.business.page.names

import com.service.track.ad.name.AdNameProvider

/** The ad a step names, else null. */
object PageNames {
    /**
     * The step may be null; the provider decides what that yields.
     */
    fun lookup(step: String?): String? = AdNameProvider.get(step)
}
