package app.main.ui.open

import android.util.Log
import androidx.lifecycle.ViewModel
import app.main.lib.data.config.repository.ConfigRepository
import app.settings.lib.remote.config.RemoteConfigManager

/** Starts the splash's config fetches and says how long the splash waits for them. */
class SplashConfigViewModel : ViewModel() {
    val logger = Logger("SplashConfig")

    /** The splash's wait for both configs, in ms. */
    val timeout: Long = 5000L

    fun prepare() {
        // Starts both config fetches; neither call waits for its result.
        ConfigRepository.getInstance().load()
        RemoteConfigManager.fetch()
    }

    class Logger(private val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }
    }
}
