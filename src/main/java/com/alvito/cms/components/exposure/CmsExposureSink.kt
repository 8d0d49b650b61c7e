package com.alvito.cms.components.exposure

import android.view.View
import org.json.JSONObject

/**
 * Where the CMS components hand their exposure candidates; a page supplies it (e.g. over its
 * ExposureDispatcher).
 */
interface CmsExposureSink {

    fun registerL1StrictCandidate(key: String, view: View, payload: () -> JSONObject)

    fun unregisterCandidate(key: String, resetExposure: Boolean)

    fun getOrCreateTraceId(key: String): String

    fun onScroll()

    fun onScrollIdle()
}
