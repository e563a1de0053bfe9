package com.app.wifi.home.cache

import com.tencent.mmkv.MMKV

/**
 * The saved home menu JSON, kept through MMKV; "" when nothing was saved.
 */
class CacheJson private constructor() {

    /**
     * Reads the default MMKV instance; a missing key gives the "" default.
     */
    fun load(): String = MMKV.defaultMMKV().decodeString(KEY, "")

    fun save(json: String) {
        MMKV.defaultMMKV().encode(KEY, json)
    }

    /**
     * Store only hands out the one shared CacheJson.
     */
    class Store {
        fun instance(): CacheJson = cache
    }

    companion object {
        private const val KEY = "home:menu:list"
        private val cache = CacheJson()
        val store = Store()
    }
}
