/*
 * Wraps a fixed JSONObject as a function returning that same object on every call.
 */
package com.alvito.main.utils

import org.json.JSONObject

internal class FeatureSliderCandidateJson(
    private val json: JSONObject
) : () -> JSONObject {
    override fun invoke(): JSONObject = json
}
