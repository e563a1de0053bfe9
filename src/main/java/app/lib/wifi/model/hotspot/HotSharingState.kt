package app.lib.wifi.model.hotspot

import android.net.wifi.WifiManager
import app.lib.control.wifi.manager.WifiController

/**
 * The wifi hotspot, through WifiManager's hotspot calls (system calls, reached by reflection).
 */
object HotSharingState {
    private const val AP_STATE_DISABLING = 10
    private const val AP_STATE_ENABLING = 12
    private const val AP_STATE_ENABLED = 13

    /** 0 when the hotspot is off, else WifiManager's hotspot state. */
    fun state(): Int {
        val state = call("getWifiApState") as? Int ?: return 0
        // Any other value, or a failed reflective call, reads as 0.
        return if (state == AP_STATE_ENABLED || state == AP_STATE_ENABLING || state == AP_STATE_DISABLING) state else 0
    }

    /** Asks WifiManager to stop the hotspot. */
    fun close() {
        call("stopSoftAp")
    }

    private fun call(name: String): Any? = try {
        WifiManager::class.java.getMethod(name).invoke(WifiController.create().wifiManager)
    } catch (e: ReflectiveOperationException) {
        // A missing method or failed invoke yields null, which state reads as off.
        null
    }
}
