package app.main.lib.common

/** A loaded value, or an error with its message. */
class Resource<T> private constructor(val data: T?, val message: String?) {

    companion object {
        /**
         * success leaves message null and error leaves data null.
         */
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(data, null)

        @JvmStatic
        fun <T> error(msg: String?): Resource<T> = Resource(null, msg)
    }
}
