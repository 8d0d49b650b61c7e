/*
 * Fetches a URL synchronously with a new OkHttp client and parses the body as a JSON object. It
 * returns null on a non-success status or on any thrown error, such as a network failure or a body
 * that is not JSON.
 */
package com.alvito.common.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetJsonFileFromOssUtils {
    fun getJsonFromOss(url: String): JSONObject? {
        return try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                JSONObject(response.body?.string())
            }
        } catch (e: Throwable) {
            null
        }
    }
}
