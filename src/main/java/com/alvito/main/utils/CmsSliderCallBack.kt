/*
 * Bridges the slider (banner carousel) CMS component to navigation, click analytics and exposure
 * tracking. A tap opens the slide's link and then sends a click event. Exposure candidates are
 * either registered with an ExposureDispatcher, which decides when an impression counts, or,
 * without a dispatcher, sent directly once scrolling is idle. lastActiveKey tracks the newest
 * registered candidate so that a page lifecycle reset can unregister it before the dispatcher's
 * page state is cleared.
 */
package com.alvito.main.utils

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSlideImageItem
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

class CmsSliderCallBack(
    private val callBack: CmsComponentCommonCallBack,
    private val context: Context,
    private val isExposureEnabled: () -> Boolean,
    private val utils: CmsComponentCallBackUtils,
    private val exposureDispatcher: ExposureDispatcher?
) : CmsComponentSliderInToOutCallBack {
    /**
     * Key of the most recent candidate offered while exposure was enabled. It is cleared when that
     * key is unregistered or the page lifecycle resets.
     */
    private var lastActiveKey: String? = null

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun onImageViewClickListener(
        isMultiType: Boolean,
        position: Int,
        data: CmsComponentSlideImageItem,
        floorNum: String?
    ) {
        // Navigation is started before the click event is built. The link is passed without an
        // emptiness check, so handling of a missing link is left to turnWeb.
        TurnUtilsKt.turnWeb(
            context,
            data.linkUrl,
            "",
            LoadingDelegate.typePartLoading,
            realLinkType = data.realLinkType
        )
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            // Multi-type sliders report under the motion-effect carousel names, and others under
            // the mall banner names.
            if (isMultiType) {
                put("df_modulename", TrackingNames.Modules.motionEffectCarousel)
                put("df_elementname", TrackingNames.Elements.banner)
            } else {
                put("df_modulename", TrackingNames.Modules.mallBanner)
                put("df_elementname", TrackingNames.Elements.clickBanner)
            }
            // position is zero-based, while the event counts from one; for example, the first
            // slide, position 0, is sent as 1.
            put("df_HPBanenrNum", position + 1)
            put("df_JumpAddress", data.linkUrl)
            put("df_floorNum", floorNum)
            put("activityid", MemberInfoManager.getPageCode())
        }.run {
            Tracking.elementClickCms(this)
        }
    }

    override fun onMultiBannerExposureCandidate(
        key: String,
        itemView: View,
        isMultiType: Boolean,
        position: Int,
        data: CmsComponentSlideImageItem,
        floorNum: String?,
        isScrollIdle: Boolean
    ) {
        // When exposure is disabled nothing is registered or sent, and lastActiveKey keeps its
        // previous value.
        if (!isExposureEnabled()) return
        lastActiveKey = key
        // Payload is built once, when the candidate is offered
        val json = utils.buildMultiBannerExposureJson(isMultiType, position, data, floorNum)
        // The provider returns the same object on every call, so whenever the dispatcher fires it
        // sends the data as it was at offer time.
        val payloadProvider: () -> JSONObject = { json }
        val dispatcher = exposureDispatcher
        if (dispatcher != null) {
            dispatcher.registerCandidate(
                ExposureCandidate(
                    key,
                    itemView,
                    RuleLevel.L1_STRICT,
                    payloadProvider
                )
            )
            // This only logs. The candidate stays registered and the trigger below still fires, so
            // the dispatcher's own rule decides whether a view that is detached or hidden counts.
            if (!itemView.isAttachedToWindow || !itemView.isShown) {
                LogUtils.d(
                    "GrowingIOTracker",
                    "[DF_exposureEvent] skip key=$key rule=${RuleLevel.L1_STRICT} reason=candidate_view_not_ready " +
                            "detail=attached=${itemView.isAttachedToWindow} shown=${itemView.isShown} idle=$isScrollIdle"
                )
            }
            // Each offer tells the dispatcher to re-evaluate, flagged as idle or mid-scroll so
            // that the L1_STRICT rule can tell the two apart.
            dispatcher.onTriggerOperation(
                if (isScrollIdle) TriggerType.SCROLL_IDLE else TriggerType.SCROLL
            )
        } else if (isScrollIdle) {
            // Without a dispatcher there is no deduplication: every offer made while idle sends
            // one exposure event, and offers made during scrolling are dropped.
            Tracking.exposureEventCms(json)
        }
    }

    override fun onMultiBannerExposureCandidateUnregister(
        key: String,
        resetPageExposure: Boolean
    ) {
        exposureDispatcher?.unregisterCandidate(key, resetPageExposure)
        // lastActiveKey is cleared only when it matches, so removing an older candidate does not
        // lose track of the newest one.
        if (lastActiveKey == key) {
            lastActiveKey = null
        }
    }

    override fun onMultiBannerPageLifecycleReset() {
        // The last candidate is removed with its page exposure reset before the dispatcher's page
        // lifecycle itself is reset.
        lastActiveKey?.let {
            exposureDispatcher?.unregisterCandidate(it, true)
        }
        lastActiveKey = null
        exposureDispatcher?.resetPageLifecycle()
    }
}
