package com.app.core.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON through Gson; text that can't be read gives null. */
object JsonTool {
    private val gson = Gson()

    fun toJson(value: Any?): String? = gson.toJson(value)

    /**
     * Gson's parse errors are RuntimeExceptions, so unreadable text returns null.
     */
    fun fromJson(json: String, type: Type): Any? = try {
        gson.fromJson<Any>(json, type)
    } catch (e: RuntimeException) {
        null
    }
}
