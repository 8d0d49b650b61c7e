/*
 * Builds a goods bar exposure JSON on each invoke. It starts with a fresh copy of payload, then
 * adds ExposureTraceHelper entries for dispatcher and key.
 */
package com.alvito.main.utils

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureTraceHelper
import org.json.JSONObject

internal class GoodsBarExposureCandidate(
    private val payload: Map<String, Any?>,
    private val dispatcher: ExposureDispatcher,
    private val key: String
) : () -> JSONObject {
    override fun invoke(): JSONObject {
        return JSONObject(payload).also { json ->
            ExposureTraceHelper.putDfTraceIdForKey(dispatcher, key, json)
            // Page fields are written last and override same-named payload keys. df_Page repeats
            // the page name.
            json.put("df_pagename", CompanyConfig.pageName)
            json.put("df_pageType", CompanyConfig.pageType)
            json.put("activityid", MemberInfoManager.getPageCode())
            json.put("df_Page", CompanyConfig.pageName)
        }
    }
}
