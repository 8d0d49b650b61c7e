package com.alvito.common.utils.exposure

import org.json.JSONObject

/**
 * Cleans an exposure payload before it is sent: string values are trimmed and JSON nulls are
 * written as empty strings. The same object is changed and returned.
 */
object ExposurePayloadBuilder {

    fun normalize(payload: JSONObject): JSONObject {
        val keys = payload.keys().asSequence().toList()
        for (key in keys) {
            when (val value = payload.opt(key)) {
                null, JSONObject.NULL -> payload.put(key, "")
                is String -> payload.put(key, value.trim())
            }
        }
        return payload
    }

    /**
     * True when the payload names both its module and its element, which every exposure needs.
     */
    fun hasModuleAndElement(payload: JSONObject): Boolean =
        payload.optString("df_modulename").isNotBlank() &&
            payload.optString("df_elementname").isNotBlank()
}
