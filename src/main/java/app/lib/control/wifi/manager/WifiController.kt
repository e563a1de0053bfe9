/*
 * Each create call fetches the WifiManager system service from AppContext's app and wraps it;
 * nothing is kept between calls.
 */
package app.lib.control.wifi.manager

import android.content.Context
import android.net.wifi.WifiManager
import com.base.lib.core.app.context.AppContext

/** The device's wifi, through WifiManager. */
class WifiController private constructor(val wifiManager: WifiManager) {

    companion object {
        @JvmStatic
        fun create(): WifiController =
            WifiController(AppContext.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }
}
