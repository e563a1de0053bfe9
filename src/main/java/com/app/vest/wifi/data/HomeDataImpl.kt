/*
 * Implements the WifiHome repository for the home screen. It maps scene type ids to drawables and
 * returns empty scene and banner lists. It loads and saves the home menu list as JSON in the
 * CacheJson store, on the IO dispatcher. When stored JSON is empty, parses to null or parses to an
 * empty list, getHomeMenuList returns a fixed default menu instead. saveHomeMenuList writes the
 * same JSON shape that getHomeMenuList reads back through MenuListTypeToken.
 */
package com.app.vest.wifi.data

import com.app.core.json.JsonTool
import com.app.scenes.entity.SelectableItem
import com.app.scenes.entity.WifiBanner
import com.app.scenes.entity.WifiScene
import com.app.vest.wifi.R
import com.app.wifi.home.cache.CacheJson
import com.app.wifi.home.repository.WifiHome
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDataImpl : WifiHome.Repository {

    // Maps a scene type id to its home menu icon
    override fun iconRes(type: Int) : Int{
        // Any id not listed falls back to the security check icon, the same icon as type 24.
        return when(type){
            24 -> R.drawable.wifi_icon_scenes_security_check
            31 -> R.drawable.wifi_icon_scenes_network_check
            10 -> R.drawable.wifi_icon_scenes_camera_check
            25 -> R.drawable.wifi_icon_scenes_signal_boost
            4 -> R.drawable.wifi_icon_scenes_wechat
            12 -> R.drawable.wifi_icon_scenes_qq
            8 -> R.drawable.wifi_icon_scenes_short_video_clean
            7 -> R.drawable.wifi_icon_scenes_antivirus
            32 -> R.drawable.wifi_icon_scenes_hot_sharing
            28 -> R.drawable.wifi_icon_scenes_network_test
            14 -> R.drawable.wifi_icon_scenes_signal_speed
            30 -> R.drawable.wifi_icon_scenes_power_speed
            13 -> R.drawable.wifi_icon_scenes_uninstall_clean
            2 -> R.drawable.wifi_icon_scenes_cool_down
            else -> R.drawable.wifi_icon_scenes_security_check
        }
    }

    override suspend fun getSceneList(): List<WifiScene> {
        return emptyList()
    }

    override suspend fun getBanners(): List<WifiBanner> {
        return emptyList()
    }

    override suspend fun getHomeMenuList(): List<SelectableItem> {
        return withContext(Dispatchers.IO) {
            val json = CacheJson.store.instance().load()
            // MenuListTypeToken carries the full List<SelectableItem> type to the JSON parser, so
            // its elements can be built as SelectableItem. An empty string skips parsing entirely.
            val list = if (json.length > 0) JsonTool.fromJson(json, MenuListTypeToken().type) as List<SelectableItem>? else null
            // In the default menu, types 24 and 31 start selected and types 4, 7, 8, 12 and 13 are
            // flagged hot; the order here is the order the menu is shown in.
            if (list == null || list.isEmpty() ){arrayListOf(
                SelectableItem(24, selected = true),
                SelectableItem(31, selected = true),
                SelectableItem(25),
                SelectableItem(32),
                SelectableItem(28),
                SelectableItem(2),

                SelectableItem(4, hot = true),
                SelectableItem(7, hot = true),

                SelectableItem(30),

                SelectableItem(8, hot = true),
                SelectableItem(10),

                SelectableItem(12, hot = true),
                SelectableItem(13, hot = true),

                SelectableItem(14)

            )}else{
                list
            }
        }
    }

    override suspend fun saveHomeMenuList(list: List<SelectableItem>): Boolean {
        return withContext(Dispatchers.IO){
            // If toJson returns null, an empty string is stored, and the next load then treats it
            // as no saved list and returns the defaults.
            val json = JsonTool.toJson(list) ?: ""
            CacheJson.store.instance().save(json)
            // Reports true whenever save returns without throwing.
            true
        }
    }


    /**
     * A subclass of TypeToken is needed so the generic element type is kept at runtime.
     */
    private class MenuListTypeToken : TypeToken<List<SelectableItem>>()
}
