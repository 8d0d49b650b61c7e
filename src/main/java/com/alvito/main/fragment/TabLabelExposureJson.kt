/*
 * Builds the exposure tracking payload for a mall tab label. It combines the page fields from
 * CompanyConfig with the tab title, an optional subtitle, a banner number based on the index, the
 * floor number and the layout code. A new object is built on every call.
 */
package com.alvito.main.fragment

import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.common.utils.tracking.TrackingNames
import org.json.JSONObject

internal class TabLabelExposureJson(
    private val tab: CmsTabsResult,
    private val index: Int,
    private val floorNum: String,
    private val layoutId: String,
) : Function0<JSONObject> {

    override fun invoke(): JSONObject {
        return JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallTabLabel)
            put("df_elementname", TrackingNames.Elements.tabLabel)
            put("df_contentTitle", tab.title)
            // The subtitle key is left out entirely when the subtitle is null or empty, so the
            // payload never holds an empty subtitle.
            if (!tab.subTitle.isNullOrEmpty()) {
                put("df_contentSubtitle", tab.subTitle)
            }
            // index starts at zero and the reported number starts at one: the first tab, index 0,
            // is sent as 1.
            put("df_HPbanenrNum", index + 1)
            put("df_floorNum", floorNum)
            put("df_layoutCode", layoutId)
        }
    }
}
