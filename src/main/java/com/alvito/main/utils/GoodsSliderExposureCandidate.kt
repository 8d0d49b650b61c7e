/*
 * Produces a goods slider exposure JSON by writing into the JSONObject it was given, not into a
 * copy. Each invoke adds ExposureTraceHelper entries for dispatcher and key plus the page fields.
 * The caller's object therefore changes, and repeat calls overwrite the same keys.
 */
package com.alvito.main.utils

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureTraceHelper
import org.json.JSONObject

internal class GoodsSliderExposureCandidate(
    private val json: JSONObject,
    private val dispatcher: ExposureDispatcher,
    private val key: String
) : () -> JSONObject {
    override fun invoke(): JSONObject = json.also { payload ->
        ExposureTraceHelper.putDfTraceIdForKey(dispatcher, key, payload)
        payload.put("df_pagename", CompanyConfig.pageName)
        payload.put("df_pageType", CompanyConfig.pageType)
        payload.put("activityid", MemberInfoManager.getPageCode())
        payload.put("df_Page", CompanyConfig.pageName)
    }
}
