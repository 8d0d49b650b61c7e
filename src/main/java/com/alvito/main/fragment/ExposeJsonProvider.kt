/*
 * Wraps an exposure JSON that is already built and returns that same instance on every call.
 */
package com.alvito.main.fragment

import org.json.JSONObject

internal class ExposeJsonProvider(private val json: JSONObject) : Function0<JSONObject> {
    override fun invoke(): JSONObject = json
}
