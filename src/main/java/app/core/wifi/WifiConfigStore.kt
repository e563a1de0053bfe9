package app.core.wifi

import android.net.wifi.WifiConfiguration
import app.lib.control.wifi.manager.WifiController

/** Wifi on and off, and the networks saved on the device. */
object WifiConfigStore {

    /** Turns wifi on or off; false when it could not. */
    @Suppress("DEPRECATION")
    fun canToggle(enabled: Boolean): Boolean = WifiController.create().wifiManager.setWifiEnabled(enabled)

    /** The saved network of this BSSID, or null. */
    @Suppress("DEPRECATION")
    fun findConfig(bssid: String?): WifiConfiguration? =
        WifiController.create().wifiManager.configuredNetworks?.firstOrNull { it.BSSID != null && it.BSSID == bssid }
}
