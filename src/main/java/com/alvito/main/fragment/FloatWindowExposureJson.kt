/*
 * Builds the exposure tracking payload for a floating window. It uses the page name and type from
 * CompanyConfig, the module name it is given, the window title as content, and the member page
 * code as the activity id.
 */
package com.alvito.main.fragment

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean
import org.json.JSONObject

internal class FloatWindowExposureJson(
    private val moduleName: String,
    private val bean: CmsFloatWindowContentBean,
) : Function0<JSONObject> {

    /**
     * A new JSONObject is built on every call, so the global page and member values are read when
     * the call is made, not when the object is created.
     */
    override fun invoke(): JSONObject {
        return JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", moduleName)
            put("df_elementname", TrackingNames.Elements.floatWindow)
            put("df_content", bean.title)
            put("activityid", MemberInfoManager.getPageCode())
        }
    }
}
