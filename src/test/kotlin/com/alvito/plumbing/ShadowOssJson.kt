package com.alvito.plumbing

import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.GetJsonFileFromOssUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The CDN that the app's JSON files (update whitelist, CMS gray list) come from is the backend
 * stand-in here: the same path is fetched from UrlConst.STATIC, which AppDriver points at it.
 * Needs @Config(instrumentedPackages = ["com.alvito.common.utils"]).
 */
@Implements(GetJsonFileFromOssUtils::class)
class ShadowOssJson {

    @Implementation
    fun getJsonFromOss(url: String): JSONObject? {
        val path = url.toHttpUrl().encodedPath.removePrefix("/")
        val local = UrlConst.STATIC + path
        return try {
            OkHttpClient().newCall(Request.Builder().url(local).build()).execute().use { response ->
                if (!response.isSuccessful) null else JSONObject(response.body!!.string())
            }
        } catch (e: Exception) {
            null
        }
    }
}
