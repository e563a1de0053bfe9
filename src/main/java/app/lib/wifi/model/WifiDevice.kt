package app.lib.wifi.model

/** A scanned wifi network: name, BSSID and signal (dBm). */
class WifiDevice(val ssid: String, val bssid: String, val rssi: Int) {
    /**
     * Set after construction; both start false.
     */
    var isConnected: Boolean = false
    var isHasConfig: Boolean = false
}
