/*
 * Connects the CMS feature slider to navigation, click tracking and an optional
 * ExposureDispatcher. Each slide reported as a candidate is registered with its tracking JSON,
 * followed by a SCROLL trigger. Page switches and idle events ask the dispatcher to recheck, and
 * refreshes start a full-page exposure round under one shared key. A null exposureDispatcher skips
 * every exposure call, while isExposureEnabled gates only candidate registration and the
 * page-switch rechecks.
 */
package com.alvito.main.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentFeatureSliderInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFeatureSliderOutToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.FeatureSliderItem
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

/**
 * context comes after the defaulted parameters, so callers pass it by name or pass every argument.
 */
class CmsComponentFeatureSliderCallBack(
    private val callBack: CmsComponentFeatureSliderOutToOutCallBack,
    private val exposureDispatcher: ExposureDispatcher? = null,
    private val isExposureEnabled: () -> Boolean = FeatureSliderExposureEnabled,
    private val context: Context
) : CmsComponentFeatureSliderInToOutCallBack {
    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
        // Uses the same refresh key as onFeatureSliderExposureBeginRefresh.
        exposureDispatcher?.beginFullPageRefresh("mall_cms_feature_slider")
    }

    override fun onFeatureSliderExposureBeginRefresh() {
        exposureDispatcher?.beginFullPageRefresh("mall_cms_feature_slider")
    }

    override fun onFeatureSliderExposureCandidate(key: String, itemView: View, floorNum: String?, position: Int, data: FeatureSliderItem) {
        if (!isExposureEnabled()) return
        val dispatcher = exposureDispatcher ?: return
        val json = JSONObject().also {
            it.put("df_pagename", CompanyConfig.pageName)
            it.put("df_pageType", CompanyConfig.pageType)
            it.put("df_modulename", TrackingNames.Modules.mallFeatureBanner)
            it.put("df_elementname", TrackingNames.Elements.clickBanner)
            // df_HPBanenrNum is one-based: position 0 is sent as 1.
            it.put("df_HPBanenrNum", position + 1)
            it.put("df_contentTitle", data.title)
            it.put("df_JumpAddress", data.linkUrl)
            it.put("df_floorNum", floorNum)
        }

        // The candidate is registered under key with rule level L1_STRICT.
        // FeatureSliderCandidateJson hands the dispatcher this same JSON object whenever it asks.
        dispatcher.registerCandidate(
            ExposureCandidate(
                key,
                itemView,
                RuleLevel.L1_STRICT,
                FeatureSliderCandidateJson(json)
            )
        )
        dispatcher.onTriggerOperation(TriggerType.SCROLL)
    }

    override fun onFeatureSliderExposureTriggerIdle() {
        exposureDispatcher?.onTriggerOperation(TriggerType.SCROLL_IDLE)
    }

    override fun getGlobalThemeColor(): String? {
        return CompanyConfig.globalThemeColor
    }

    override fun onImageViewClickListener(position: Int, data: FeatureSliderItem, floorNum: String?) {
        // A null linkUrl is passed as an empty string. Unlike the exposure JSON, the click JSON
        // carries no floor number.
        TurnUtilsKt.turnWeb(context, data.linkUrl ?: "", "", LoadingDelegate.typePartLoading, false, data.realLinkType)
        val json = JSONObject().also {
            it.put("df_pagename", CompanyConfig.pageName)
            it.put("df_pageType", CompanyConfig.pageType)
            it.put("df_modulename", TrackingNames.Modules.mallFeatureBanner)
            it.put("df_elementname", TrackingNames.Elements.clickBanner)
            it.put("df_HPBanenrNum", position + 1)
            it.put("df_contentTitle", data.title)
            it.put("df_JumpAddress", data.linkUrl)
        }
        Tracking.elementClickCms(json)
    }

    override fun onFeatureSliderPageSwitch(position: Int, featureSliderItem: FeatureSliderItem) {
        // The outer callback hears of every switch, before the exposure checks that may return
        // early.
        callBack.onFeatureSliderPageSwitch(position, featureSliderItem)
        if (!isExposureEnabled()) return
        val dispatcher = exposureDispatcher ?: return
        val handler = Handler(Looper.getMainLooper())
        // Posting runs the first check on the main thread after work already queued there, not
        // inside this callback.
        handler.post {
            dispatcher.onScrollIdle()
        }
        // Check visibility again after a short delay.
        handler.postDelayed({
            dispatcher.onScrollIdle()
        }, 120L)
    }
}
