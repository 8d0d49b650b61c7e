package com.alvito.lib.nethard.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON and bean conversion for values passed between screens, handlers and local storage.
 */
object LocalJsonUtils {

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * A null bean gives "null", as Gson writes it.
     */
    @JvmStatic
    fun bean2Json(bean: Any?): String {
        return gson.toJson(bean)
    }

    /**
     * Null, blank or unparsable JSON gives null instead of throwing.
     */
    @JvmStatic
    fun <T> json2bean(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
