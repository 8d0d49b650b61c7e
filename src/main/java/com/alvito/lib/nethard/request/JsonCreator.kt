package com.alvito.lib.nethard.request

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Chained builder of a JSON request body. Strings, numbers, booleans and characters keep their JSON
 * type; a null value is written as JSON null; any other object is serialized by Gson.
 */
class JsonCreator {

    private val json = JsonObject()

    fun addProperty(key: String, value: Any?): JsonCreator {
        when (value) {
            null -> json.add(key, JsonNull.INSTANCE)
            is String -> json.addProperty(key, value)
            is Number -> json.addProperty(key, value)
            is Boolean -> json.addProperty(key, value)
            is Char -> json.addProperty(key, value)
            is JsonElement -> json.add(key, value)
            else -> json.add(key, gson.toJsonTree(value))
        }
        return this
    }

    fun create(): JsonObject = json

    companion object {
        private val gson = Gson()
    }
}
