package app.lib.wifi.model

/** The network the device is connected to. */
class WifiConnectInfo(val ssid: String?, val bssid: String?)
