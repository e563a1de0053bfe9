/*
 * Declares the contract for the home page's data: a synchronous icon lookup by menu type, plus
 * suspend calls that load scenes, banners and the menu list and save that list.
 */
package com.app.wifi.home.repository

import com.app.scenes.entity.SelectableItem
import com.app.scenes.entity.WifiBanner
import com.app.scenes.entity.WifiScene

interface WifiHome {

    /** The home page's data source. */
    interface Repository {
        fun iconRes(type: Int): Int

        suspend fun getSceneList(): List<WifiScene>

        suspend fun getBanners(): List<WifiBanner>

        suspend fun getHomeMenuList(): List<SelectableItem>

        suspend fun saveHomeMenuList(list: List<SelectableItem>): Boolean
    }
}
