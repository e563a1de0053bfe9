/*
 * Switches Wi-Fi and prepares scan lists. Switching runs on the IO dispatcher and first shuts down
 * hot sharing, which needs write-settings permission and is polled until its state reads 0. Only
 * then is the switch passed to WifiConfigStore. Device lists get connection and saved-config flags
 * and come back sorted with connected entries first, then by signal strength.
 */
package app.wifi

import android.os.Build
import android.provider.Settings
import app.keyboard.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.base.lib.core.app.context.AppContext
import app.core.wifi.WifiConfigStore
import app.lib.wifi.model.WifiConnectInfo
import app.lib.wifi.model.WifiDevice
import app.lib.wifi.model.hotspot.HotSharingState
import app.lib.control.wifi.manager.WifiController

class WifiRepository {

    val wifiController = WifiController.create()

    fun canWriteSystemSettings():Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 对于Android 6.0及以上版本，检查写入系统设置的权限
            Settings.System.canWrite(AppContext.getApp())
        } else {
            // 对于以下版本，权限在安装时已经授予
            true
        }
    }

    /**
     * wifi开关
     */
    suspend fun setWifiAble(enabled: Boolean): Boolean {
         return withContext(Dispatchers.IO) {
            // Because && short-circuits, canToggle is never called when hot sharing cannot be
            // closed, and false is returned.
            return@withContext closeHotSharing() && WifiConfigStore.canToggle(enabled)
        }
    }

    public suspend fun closeHotSharing(): Boolean {
        if (HotSharingState.state() == 0) {
            return true
        }
        if (!canWriteSystemSettings()) {
            Logger.log("WifiRepository", "closeHotSharing: 没有系统写权限")
            return false
        }
        HotSharingState.close()
        // 每100ms轮询热点状态，直到关闭；3秒仍未关闭则返回 false
        val result = withTimeoutOrNull(3000) {
            // The 1000-pass bound is not reached in practice. At 100 ms per pass, the 3000 ms
            // timeout fires after about 30 checks, which makes the result null and so false.
            for (i in 0 until 1000) {
                Logger.log("WifiRepository", "setWifiAble: state:" + HotSharingState.state())
                if (HotSharingState.state() == 0) {
                    return@withTimeoutOrNull true
                }
                delay(100)
            }
            false
        }
        return result ?: false
    }

    object ConnectedFirstComparator : Comparator<WifiDevice> {
        override fun compare(
            o1: WifiDevice,
            o2: WifiDevice
        ): Int {
            if (o1.isConnected) return -1
            if (o2.isConnected) return 1
            // Higher rssi sorts first. For -40 against -70, the call is -70.compareTo(-40), which
            // is negative, so the -40 device comes first.
            return o2.rssi.compareTo(o1.rssi)
        }
    }

    fun updateDeviceList(connectInfo: WifiConnectInfo, list: MutableList<WifiDevice>): List<WifiDevice> {
        list.forEach {
            // 是否连接
            it.isConnected = it.bssid == connectInfo.bssid
            // 是否有保存的密码
            it.isHasConfig = WifiConfigStore.findConfig(it.bssid) != null
        }
        return list.sortedWith(ConnectedFirstComparator)
    }

}
