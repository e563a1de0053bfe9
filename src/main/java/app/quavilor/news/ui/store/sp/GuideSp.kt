/*
 * Stores the guides' last show time, in milliseconds, in MMKV's default instance through one
 * shared GuideSp.
 */
package app.quavilor.news.ui.store.sp

import com.tencent.mmkv.MMKV

/** The guides' settings, kept through MMKV. */
class GuideSp private constructor() {

    fun setLastShowTime(ms: Long) {
        MMKV.defaultMMKV().encode(KEY_LAST_SHOW_TIME, ms)
    }

    companion object {
        const val KEY_LAST_SHOW_TIME = "guide:last:show:time"
        private val sp = GuideSp()

        fun get(): GuideSp = sp
    }
}
