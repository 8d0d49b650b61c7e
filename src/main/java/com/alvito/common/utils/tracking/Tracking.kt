/*
 * Entry point that turns page, click, popup, exposure and CMS events into GrowingIO calls. Typed
 * methods ask TrackingPayloadBuilder for a payload with common fields filled in, then pass it with
 * a fixed event name to GrowingIOTracker; String overloads only wrap their arguments and delegate.
 * CMS and web methods start from a caller-built JSONObject and run it through cmsPayload, which
 * adds the common fields in place. No state is kept, so each call is independent and calls may
 * come in any order.
 */
package com.alvito.common.utils.tracking

import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.exposure.ExposurePayloadBuilder
import org.json.JSONObject

/**
 * 外部调用入口。
 *
 * 页面类方法统一 `pageResume`/`pagePause`，所有 String 兼容入口直接委托。
 */
object Tracking {
    /**
     * Sends DF_pageView with the enter time stamped as now, because no time is given.
     */
    fun pageResume(page: PageName, module: ModuleName) {
        GrowingIOTracker.track(
            "DF_pageView",
            TrackingPayloadBuilder.pageEnter(page, module)
        )
    }

    fun pageResume(page: String, module: String) {
        pageResume(PageName(page), ModuleName(module))
    }

    /**
     * With a caller-supplied enter time the event becomes DF_enterEvent rather than DF_pageView,
     * and that time is formatted instead of now.
     */
    fun pageResume(page: PageName, module: ModuleName, enterActivityTimeMs: Long) {
        GrowingIOTracker.track(
            "DF_enterEvent",
            TrackingPayloadBuilder.pageEnter(page, module, enterActivityTimeMs)
        )
    }

    fun pageResume(page: String, module: String, enterActivityTimeMs: Long) {
        pageResume(PageName(page), ModuleName(module), enterActivityTimeMs)
    }

    /**
     * Stamps the exit time as now and also adds df_usercorp, which the enter event omits.
     */
    fun pagePause(page: PageName, module: ModuleName) {
        GrowingIOTracker.track(
            "DF_pageView",
            TrackingPayloadBuilder.pageExit(page, module)
        )
    }

    fun pagePause(page: String, module: String) {
        pagePause(PageName(page), ModuleName(module))
    }

    fun visitedPagePoints(page: String, module: String, enterActivityTimeMs: Long) {
        GrowingIOTracker.track(
            "DF_pageView",
            TrackingPayloadBuilder.pageEnter(PageName(page), ModuleName(module), enterActivityTimeMs).apply {
                // Read once so that the formatted exit time and the view duration describe the
                // same instant.
                val exitTime = System.currentTimeMillis()
                put("df_exitactivitytime", DateTimeUtils.format(exitTime, "yyyy.MM.dd HH:mm:ss"))
                // Duration in whole seconds by integer division, so a page entered 125,900 ms
                // earlier gives 125.
                put("df_viewtime", (exitTime - enterActivityTimeMs) / 1000)
            }
        )
    }

    fun visitedPagePointsCms(
        pageName: String?,
        pageType: String?,
        moduleName: String,
        enterActivityTimeMs: Long,
        activityid: String?
    ) {
        // With org.json on Android, putting a null value removes the key, so a null pageType
        // leaves df_pageType absent and the builder then fills in its default.
        val dp = JSONObject().apply {
            put("df_pagename", pageName)
            put("df_modulename", moduleName)
            put("df_pageType", pageType)
            put("df_activityid", activityid)
            put("df_enteractivitytime", DateTimeUtils.format(enterActivityTimeMs, "yyyy.MM.dd HH:mm:ss"))
            val exitTime = System.currentTimeMillis()
            put("df_exitactivitytime", DateTimeUtils.format(exitTime, "yyyy.MM.dd HH:mm:ss"))
            put("df_viewtime", (exitTime - enterActivityTimeMs) / 1000)
        }
        // cmsPayload mutates dp in place and returns it, adding the common fields last.
        GrowingIOTracker.track("DF_pageView", TrackingPayloadBuilder.cmsPayload(dp))
    }

    fun pageResumeCms(
        pageName: String?,
        pageType: String?,
        moduleName: String,
        enterActivityTimeMs: Long,
        activityid: String?
    ) {
        val dp = JSONObject().apply {
            put("df_pagename", pageName)
            put("df_modulename", moduleName)
            put("df_pageType", pageType)
            put("df_activityid", activityid)
            put("df_enteractivitytime", DateTimeUtils.format(enterActivityTimeMs, "yyyy.MM.dd HH:mm:ss"))
        }
        GrowingIOTracker.track("DF_enterEvent", TrackingPayloadBuilder.cmsPayload(dp))
    }

    fun elementClick(page: PageName, module: ModuleName, element: ElementName) {
        GrowingIOTracker.track(
            "DF_elementClick",
            TrackingPayloadBuilder.elementClick(page, module, element)
        )
    }

    fun elementClick(page: String, module: String, element: String) {
        elementClick(PageName(page), ModuleName(module), ElementName(element))
    }

    fun elementClick(page: PageName, module: ModuleName, element: String) = elementClick(page, module, ElementName(element))

    /**
     * Takes the same path as elementClickCms: common fields are added to the given object in
     * place.
     */
    fun elementClick(payload: JSONObject) {
        GrowingIOTracker.track("DF_elementClick", TrackingPayloadBuilder.cmsPayload(payload))
    }

    fun elementClickCms(payload: JSONObject) {
        GrowingIOTracker.track("DF_elementClick", TrackingPayloadBuilder.cmsPayload(payload))
    }

    /**
     * The exposure data is normalized first, so common fields added afterwards overwrite any value
     * with the same key.
     */
    fun exposureEventCms(payload: JSONObject) {
        GrowingIOTracker.track(
            "DF_exposureEvent",
            TrackingPayloadBuilder.cmsPayload(ExposurePayloadBuilder.normalize(payload))
        )
    }

    fun popupView(page: PageName, module: ModuleName, prePage: PageName, popupName: String) {
        GrowingIOTracker.track(
            "DF_popupview",
            TrackingPayloadBuilder.popupView(page, module, prePage, popupName)
        )
    }

    fun popupView(page: String, module: String, prePage: String, popupName: String) {
        popupView(PageName(page), ModuleName(module), PageName(prePage), popupName)
    }

    /**
     * The web side chooses the event name; only the common fields are added here.
     */
    fun uploadGrowingIoDataFromWeb(eventName: String, payload: JSONObject) {
        GrowingIOTracker.track(eventName, TrackingPayloadBuilder.cmsPayload(payload))
    }
}
