package app.main.lib.data.config.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.lib.common.Resource
import app.main.lib.data.config.ConfigHttp
import app.main.lib.data.config.model.remote.ConfigInfo
import java.util.concurrent.Executors

/** The app config, fetched from the config server. */
class ConfigRepository private constructor() {
    /**
     * Replaced on each load, so an observer of an earlier LiveData never sees later results.
     */
    private var configInfo = MutableLiveData<Resource<ConfigInfo>>()

    /** The latest fetch's result: the config, or an error Resource when the fetch failed. */
    fun getConfigInfo(): LiveData<Resource<ConfigInfo>> = configInfo

    /** Starts a new fetch; getConfigInfo gives its result. */
    fun load() {
        val result = MutableLiveData<Resource<ConfigInfo>>()
        configInfo = result
        // Single thread, so fetches run one at a time in call order.
        executor.execute {
            // postValue, because this runs off the main thread.
            result.postValue(
                try {
                    Resource.success(ConfigHttp.get("/config", ConfigInfo::class.java))
                } catch (e: Exception) {
                    // Any exception becomes an error Resource, and its message is never null.
                    Resource.error(e.message ?: "config fetch failed")
                }
            )
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val instance = ConfigRepository()

        @JvmStatic
        fun getInstance(): ConfigRepository = instance
    }
}
