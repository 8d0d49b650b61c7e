/*
 * Handles events from a special-list component. Page-refresh requests are passed straight to the
 * shared common callback. An image tap opens the item's link with partial loading, then sends a
 * click-tracking event that describes the page, module, element, banner position, target link,
 * floor and page code.
 */
package com.alvito.main.utils

import android.content.Context

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentSpecialListInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSpecialListContentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate

import org.json.JSONObject

class CmsComponentSpecialListCallBack(
    private val callBack: CmsComponentCommonCallBack,
    private val context: Context
) : CmsComponentSpecialListInToOutCallBack {
    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun onImageViewClickListener(
        position: Int,
        data: CmsComponentSpecialListContentBean,
        floorNum: String?
    ) {
        // Navigation starts before the tracking event is built, so a tracking failure happens only
        // after the page has already been opened.
        TurnUtilsKt.turnWeb(context, data.link, "", LoadingDelegate.typePartLoading, false, data.realLinkType)
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallMiddleBanner)
            put("df_elementname", TrackingNames.Elements.clickMiddleBanner)
            // The adapter position starts at zero, but the reported banner number starts at one;
            // for example, position 0 is reported as 1.
            put("df_HPBanenrNum", position + 1)
            put("df_JumpAddress", data.link)
            put("df_floorNum", floorNum)
            put("activityid", MemberInfoManager.getPageCode())
            // The call is made inside apply, so it receives the JSON object only after every field
            // has been set.
            Tracking.elementClickCms(this)
        }
    }
}
