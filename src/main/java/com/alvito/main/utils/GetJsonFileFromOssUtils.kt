/*
 * Downloads a URL with a blocking OkHttp call and parses the body as one JSON object, returning
 * null on any failure.
 */
package com.alvito.main.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetJsonFileFromOssUtils {

    fun getJsonFromOss(url:String): JSONObject?{
        return try {
            val client = OkHttpClient()

            val request = Request.Builder()
                .url(url)
                .build()

            // execute blocks the calling thread, and use closes the response after reading.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Text that is not a JSON object throws, and the catch turns that into null.
                    JSONObject(response.body?.string())
                } else {
                    null
                }
            }
        } catch (e:Throwable){
            return null
        }

    }

}
