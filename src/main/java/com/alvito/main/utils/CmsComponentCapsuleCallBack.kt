/*
 * Handles the two click events of the multi-function capsule goods area. Each handler first opens
 * the clicked link with TurnUtilsKt.turnWeb, then builds a JSONObject of df_ fields and sends it
 * with Tracking.elementClickCms. Page name and type come from CompanyConfig, and the module is
 * always mallCapsule. Refresh requests are not handled here; they go to the
 * CmsComponentCommonCallBack given at construction.
 */
package com.alvito.main.utils

import android.content.Context

import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCapsuleInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.model.CapsuleBackgroundConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCapsuleContentBean
import com.alvito.cms.components.model.OperationPic
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames

import org.json.JSONObject

class CmsComponentCapsuleCallBack(private val context: Context?,
                            private val callBack: CmsComponentCommonCallBack) : CmsComponentCapsuleInToOutCallBack {

    //    多功能胶囊商品区callBack 背景点击事件
    override fun onCapsuleBgClickListener(item: CmsComponentBean, backgroundConfig: CapsuleBackgroundConfig) {

        // The jump is requested before any tracking work, and the link's realLinkType is passed
        // along with it.
        TurnUtilsKt.turnWeb(context, backgroundConfig.linkUrl, "", realLinkType = backgroundConfig.realLinkType)

        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallCapsule)
        jsonObject.put("df_elementname", TrackingNames.Elements.goodsSlider2Bg)
        jsonObject.put("df_JumpAddress", backgroundConfig.linkUrl)
        jsonObject.put("df_floorNum", item.floorNum)
        jsonObject.put("df_contentTitle", backgroundConfig.titleName)
        Tracking.elementClickCms(jsonObject)
    }

    //多功能胶囊商品区callBack 胶囊点击跳转事件
    override fun onCapsuleItemClickListener(hasBackground:Boolean,floorNum:String?,position: Int, content: CmsComponentCapsuleContentBean, operationPic: OperationPic) {
        TurnUtilsKt.turnWeb(context, operationPic.linkUrl, "", realLinkType = operationPic.realLinkType)
        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallCapsule)
        jsonObject.put("df_elementname", TrackingNames.Elements.capsuleTag)
        jsonObject.put("df_contentTitle", operationPic.operationName)
        // The background title is reported only when the capsule area has a background; otherwise
        // df_content is an empty string. A true hasBackground with a null backgroundConfig gives a
        // null value, and Android's JSONObject.put then leaves the key out.
        jsonObject.put("df_content", if(hasBackground) content.backgroundConfig?.titleName else "" )
        jsonObject.put("df_JumpAddress", operationPic.linkUrl)
        // position is zero-based, so the first capsule is reported as 1.
        jsonObject.put("df_HPBanenrNum", position + 1)
        jsonObject.put("df_floorNum", floorNum)
        Tracking.elementClickCms(jsonObject)
    }
    /**
     * Refresh is forwarded unchanged to the shared common callback.
     */
    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }
}
