package app.settings.lib.remote.config

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.lib.data.config.ConfigHttp
import java.util.concurrent.Executors

/** The remote settings, fetched from the config server; a failed fetch posts nothing. */
class RemoteConfigManager {

    companion object {
        /**
         * A single thread, so fetches run one at a time in call order.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private var remoteConfigData = MutableLiveData<RemoteConfig>()

        fun getRemoteConfigData(): LiveData<RemoteConfig> = remoteConfigData

        /** Starts a new fetch; getRemoteConfigData gives the settings once they arrive. */
        fun fetch() {
            // Each fetch swaps in a new LiveData; observers must call getRemoteConfigData after
            // fetch to see this result.
            val result = MutableLiveData<RemoteConfig>()
            remoteConfigData = result
            executor.execute {
                try {
                    result.postValue(ConfigHttp.get("/remote-config", RemoteConfig::class.java))
                } catch (e: Exception) {
                    Log.w("RemoteConfigManager", "fetch failed: $e")
                }
            }
        }
    }
}
