/*
 * Exercises WifiRepository under Robolectric with a WifiManager shadow whose hotspot state lives
 * in static companion fields. setWifiAble(false) should switch Wi-Fi directly while that state is
 * 11, and stop the hotspot first when it is 13. It should report false with Wi-Fi still on when
 * the write-settings app op is refused or the stop changes nothing. The last test covers the order
 * and config flags from updateDeviceList.
 */
package app.wifi

import android.app.AppOpsManager
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Process
import app.lib.wifi.model.WifiConnectInfo
import app.lib.wifi.model.WifiDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiManager

/** A device whose hotspot can be on: WifiManager's hotspot calls, which Robolectric leaves out. */
@Implements(WifiManager::class)
class HotspotWifiManager : ShadowWifiManager() {
    @Implementation
    fun getWifiApState(): Int = apState

    @Implementation
    fun stopSoftAp(): Boolean {
        // With stops false the call still returns true but the state stays put, which models a
        // stop that has no effect.
        if (stops) apState = 11
        return true
    }

    /**
     * Static and shared by every instance, so each test assigns apState before relying on it.
     */
    companion object {
        var apState = 11
        var stops = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HotspotWifiManager::class])
class WifiRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Sets the write-settings op for this uid and package in the AppOps shadow: MODE_ERRORED
     * refuses it and MODE_ALLOWED grants it.
     */
    private fun allowWriteSettings(allowed: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    @Test
    fun setWifiAbleTurnsWifiOffAndOnOnceTheHotspotIsOff() = runBlocking {
        val repository = WifiRepository()
        HotspotWifiManager.apState = 11
        assertTrue(repository.setWifiAble(false))
        assertFalse(wifiManager.isWifiEnabled)
        assertTrue(repository.setWifiAble(true))
        assertTrue(wifiManager.isWifiEnabled)

        HotspotWifiManager.apState = 13
        allowWriteSettings(true)
        assertTrue(repository.setWifiAble(false))
        assertEquals(11, HotspotWifiManager.apState)
    }

    @Test
    fun hotspotThatCantBeClosedReportsFalse() = runBlocking {
        HotspotWifiManager.apState = 13
        allowWriteSettings(false)
        assertFalse(WifiRepository().setWifiAble(false))
        assertEquals(13, HotspotWifiManager.apState)
        assertTrue(wifiManager.isWifiEnabled)

        HotspotWifiManager.stops = false
        allowWriteSettings(true)
        assertFalse(WifiRepository().setWifiAble(false))
        HotspotWifiManager.stops = true
        assertTrue(wifiManager.isWifiEnabled)
    }

    @Test
    fun connectedDeviceFirstThenStrongestSignal() {
        @Suppress("DEPRECATION")
        wifiManager.addNetwork(WifiConfiguration().apply { SSID = "\"home\""; BSSID = "00:00:00:00:00:02" })
        val devices = mutableListOf(
            WifiDevice("weak", "00:00:00:00:00:01", -80),
            WifiDevice("home", "00:00:00:00:00:02", -70),
            WifiDevice("strong", "00:00:00:00:00:03", -40)
        )
        // home comes first although its -70 is weaker than -40, and the rest go strongest first.
        // Only home matches the configuration added above, and devices itself keeps its order.
        val sorted = WifiRepository().updateDeviceList(WifiConnectInfo("home", "00:00:00:00:00:02"), devices)
        assertEquals(listOf("home", "strong", "weak"), sorted.map { it.ssid })
        assertEquals(listOf(true, false, false), sorted.map { it.isHasConfig })
        assertEquals("weak", devices[0].ssid)
    }
}
