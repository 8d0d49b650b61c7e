package com.alvito.common.utils.exposure

import android.net.Uri
import org.json.JSONObject

/**
 * Carries an exposure key's trace id into click payloads and jump URLs. Without a dispatcher
 * nothing is added.
 */
object ExposureTraceHelper {

    private const val KEY_TRACE_ID = "df_traceid"

    fun traceIdForKey(dispatcher: ExposureDispatcher?, key: String?): String? {
        if (dispatcher == null || key.isNullOrEmpty()) return null
        return dispatcher.getOrCreateTraceId(key)
    }

    fun putDfTraceIdForKey(dispatcher: ExposureDispatcher?, key: String?, json: JSONObject) {
        val traceId = traceIdForKey(dispatcher, key) ?: return
        json.put(KEY_TRACE_ID, traceId)
    }

    /**
     * The url with df_traceid added as a query parameter, before any #fragment; a url that
     * already has one, or an empty trace id, is returned unchanged.
     */
    fun appendDfTraceIdQuery(url: String?, traceId: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (traceId.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        if (uri.isHierarchical && uri.getQueryParameter(KEY_TRACE_ID) != null) return url
        val hashIndex = url.indexOf('#')
        val base = if (hashIndex >= 0) url.substring(0, hashIndex) else url
        val fragment = if (hashIndex >= 0) url.substring(hashIndex) else ""
        val separator = when {
            !base.contains('?') -> "?"
            base.endsWith("?") || base.endsWith("&") -> ""
            else -> "&"
        }
        return "$base$separator$KEY_TRACE_ID=${Uri.encode(traceId)}$fragment"
    }
}
