/*
 * Builds the wifi list page in code from the current scan. Each scan result becomes a WifiDevice,
 * and WifiRepository.updateDeviceList combines these with the connection info to give the rows.
 * Each row shows the device's name, its signal in dBm and a connected mark, below a title, inside
 * a white ScrollView.
 */
package app.wifi.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.lib.control.wifi.manager.WifiController
import app.lib.wifi.model.WifiConnectInfo
import app.lib.wifi.model.WifiDevice
import app.wifi.WifiRepository
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The wifi list page: the scanned networks, connected first, then by signal; one row each with
 * name and signal.
 */
@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : Fragment() {
    private val repository = WifiRepository()

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wifiManager = WifiController.create().wifiManager
        val info = wifiManager.connectionInfo
        // scanResults may be null, and orEmpty turns that into a page that shows only the title.
        val devices = wifiManager.scanResults.orEmpty().map { WifiDevice(it.SSID, it.BSSID, it.level) }
        val context = requireContext()
        // 16 dp converted to pixels, for example 32 px at density 2.0. Rows use half of it as
        // vertical padding.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.addView(TextView(context).apply {
            text = "WiFi列表"
            textSize = 18f
            setPadding(padding, padding, padding, padding)
        })
        for (device in repository.updateDeviceList(WifiConnectInfo(info?.ssid, info?.bssid), devices.toMutableList())) {
            list.addView(TextView(context).apply {
                text = "${device.ssid}    ${device.rssi} dBm" + if (device.isConnected) "    已连接" else ""
                setTextColor(Color.DKGRAY)
                setPadding(padding, padding / 2, padding, padding / 2)
            })
        }
        return ScrollView(context).apply {
            setBackgroundColor(Color.WHITE)
            // Being clickable makes the page consume taps instead of letting them pass to views
            // behind it.
            isClickable = true
            addView(list)
        }
    }
}
