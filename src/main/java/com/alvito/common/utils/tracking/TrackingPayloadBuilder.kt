/*
 * Fills application-wide fields into tracking payloads. Typed builders create a new JSONObject
 * holding the page and module names, then commonInPlace writes the user, city, platform, OS,
 * device, version and time fields; cmsPayload runs the same step on a caller's object and returns
 * that same object. Every common value goes through putCommonString, so null, zero and the text
 * "null" become empty strings. Page type and the two layout types keep any value the caller
 * already put and only normalize it; the other common keys are always overwritten.
 */
package com.alvito.common.utils.tracking

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.common.utils.DateTimeUtils
import com.alvito.common.utils.HarmonyUtils
import org.json.JSONObject

/**
 * 公共字段注入与埋点 payload 组装器（SSOT）。
 *
 * 这里负责把「应用级公共字段」统一补齐到 JSONObject：
 * - 包含但不限于 userId/cityId/platform/channel/os/version/terminal 等；
 * - 调用方只需要组装“业务参数”，其公共字段由 builder 注入，避免字段口径不一致；
 *
 * 命名约定：页面进入/退出统一 [pageEnter]、[pageExit]；元素点击 [elementClick]；弹窗曝光 [popupView]；
 * CMS 聚合 [cmsPayload] 用于直接复用第三方 JSONObject。
 */
object TrackingPayloadBuilder {

    /**
     * Written only when the payload has no df_pageType key at all.
     */
    private const val DEFAULT_PAGE_TYPE = "聚合页"

    fun pageEnter(
        page: PageName,
        module: ModuleName,
        enterActivityTimeMs: Long? = null
    ): JSONObject = common(page, module).apply {
        // A null time falls back to the current clock in the same dotted pattern.
        put(
            TrackingKeys.DF_ENTER_ACTIVITY_TIME, enterActivityTimeMs?.let {
                DateTimeUtils.format(it, "yyyy.MM.dd HH:mm:ss")
            } ?: DateTimeUtils.getNow("yyyy.MM.dd HH:mm:ss")
        )
    }

    fun pageExit(
        page: PageName,
        module: ModuleName,
        exitActivityTimeMs: Long? = null
    ): JSONObject = common(page, module).apply {
        put(
            TrackingKeys.DF_EXIT_ACTIVITY_TIME, exitActivityTimeMs?.let {
                DateTimeUtils.format(it, "yyyy.MM.dd HH:mm:ss")
            } ?: DateTimeUtils.getNow("yyyy.MM.dd HH:mm:ss")
        )
        // Exit, click and popup payloads add the user's company; enter payloads do not.
        putCommonString(this, TrackingKeys.DF_USER_CORP, UserManager.getManager().getUser().getCompany())
    }

    fun elementClick(page: PageName, module: ModuleName, element: ElementName): JSONObject {
        val json = common(page, module)
        json.put(TrackingKeys.DF_ELEMENT_NAME, element.value)
        putCommonString(json, TrackingKeys.DF_USER_CORP, UserManager.getManager().getUser().getCompany())
        return json
    }

    /**
     * Mutates and returns the argument, so the caller's object ends up holding the common fields
     * too.
     */
    fun cmsPayload(payload: JSONObject): JSONObject {
        commonInPlace(payload)
        return payload
    }

    fun popupView(
        page: PageName,
        module: ModuleName,
        prePageName: PageName,
        popupName: String
    ): JSONObject = common(page, module).apply {
        put(TrackingKeys.DF_PRE_PAGE_NAME, prePageName.value)
        put(TrackingKeys.DF_POPUP_VIEW, popupName)
        putCommonString(this, TrackingKeys.DF_USER_CORP, UserManager.getManager().getUser().getCompany())
    }

    /**
     * Page and module are put before the common step, which never writes those keys, so they
     * survive.
     */
    private fun common(page: PageName, module: ModuleName): JSONObject = JSONObject().apply {
        put(TrackingKeys.DF_PAGE_NAME, page.value)
        put(TrackingKeys.DF_MODULE_NAME, module.value)
        commonInPlace(this)
    }

    private fun commonInPlace(json: JSONObject) {
        val user = UserManager.getManager().getUser()
        putCommonString(json, TrackingKeys.DF_PLATFORM, "APP")
        putCommonString(json, TrackingKeys.DF_VERSION_NUM, AppUtils.getAppVersionName())
        putCommonString(json, TrackingKeys.DF_SOURCE, "百福得")
        putCommonString(json, TrackingKeys.DF_CHANNEL, "聚合页")

        putCommonString(json, TrackingKeys.DF_USER_ID, user.dfUserId)
        // A city id of 0 is passed as null, so it is written as an empty string.
        putCommonString(json, TrackingKeys.DF_CITY_ID, if (user.currentCityId != 0L) user.currentCityId else null)
        putCommonString(json, TrackingKeys.DF_CITY, user.currentCityName)

        val osName = if (HarmonyUtils.isHarmonyOs()) {
            "HarmonyOS ${HarmonyUtils.getHarmonyVersion()}"
        } else {
            "Android ${Build.VERSION.RELEASE}"
        }
        putCommonString(json, TrackingKeys.DF_OS, osName)
        // Written on every call with dashes, separate from the dotted enter and exit times.
        putCommonString(json, TrackingKeys.DF_ACTIVITY_TIME, DateTimeUtils.getNow("yyyy-MM-dd HH:mm:ss"))

        putCommonString(json, TrackingKeys.DF_UNION_ID, user.companyId)
        putCommonString(json, TrackingKeys.DF_UNION_CODE, user.shortDomain)

        putCommonString(json, TrackingKeys.DF_IS_ENGLISH, if (LanguageUtil.isEN()) "true" else "false")

        applyPageTypeDefault(json)
        // A new MemberCacheContractBean is created for each lookup; an unknown or empty tab code
        // maps to null, which is written as an empty string.
        applyPageLayoutType(json, TrackingKeys.DF_PAGE_LAYOUT_TYPE, MemberCacheContractBean().getTabCode())
        applyPageLayoutType(
            json,
            TrackingKeys.DF_PRE_PAGE_LAYOUT_TYPE,
            MemberCacheContractBean().getPreviousNonCategoryTabCode()
        )

        // 为所有“埋点公共字段”自动带上设备号（由 SDK 统一生成，不要求调用方显式传参）
        putCommonString(json, TrackingKeys.DF_DEVICE_NUMBER, DeviceUtils.getUniqueDeviceId())
        putCommonString(json, TrackingKeys.DF_EXCHANGE_PLATFORM, "百福得")
        putCommonString(json, TrackingKeys.DF_TERMINAL, "Android")
        putCommonString(json, TrackingKeys.FE_TERMINAL, "android")
        putCommonString(json, TrackingKeys.DF_EQUIPMENT, "移动端")

        // 落地页页面标识：取自 MemberInfoManager.pageCode
        putCommonString(json, TrackingKeys.DF_PAGE, MemberInfoManager.getPageCode())
    }

    /**
     * 字符串/基础类型归一化写入：null、0、"null" 写为空串，其余写入去除首尾空白后的字符串。
     */
    internal fun putCommonString(json: JSONObject, key: String, value: Any?) {
        json.put(key, normalizeCommonString(value))
    }

    /**
     * Numbers count as zero by their long value, so 0, 0L and also 0.5 give an empty string while
     * 12 gives "12"; other values are trimmed, so " null " also becomes empty.
     */
    private fun normalizeCommonString(value: Any?): String = when (value) {
        null -> ""
        is Number -> if (value.toLong() != 0L) value.toString() else ""
        else -> value.toString().trim().takeIf { it != "null" } ?: ""
    }

    private fun applyPageTypeDefault(json: JSONObject) {
        // has() is true even for a JSONObject.NULL value, which then normalizes to an empty string
        // instead of the default.
        if (!json.has(TrackingKeys.DF_PAGE_TYPE)) {
            json.put(TrackingKeys.DF_PAGE_TYPE, DEFAULT_PAGE_TYPE)
        } else {
            putCommonString(json, TrackingKeys.DF_PAGE_TYPE, json.opt(TrackingKeys.DF_PAGE_TYPE))
        }
    }

    private fun applyPageLayoutType(json: JSONObject, key: String, tabCode: String?) {
        // Unlike page type, a missing key here gets the mapped label or an empty string, never a
        // fixed default.
        if (!json.has(key)) {
            putCommonString(json, key, resolvePageLayoutTypeFromTabCode(tabCode))
        } else {
            putCommonString(json, key, json.opt(key))
        }
    }

    /**
     * 将主 Tab 的 tabCode 映射为中文页面类型名，供 [TrackingKeys.DF_PAGE_LAYOUT_TYPE]、
     * [TrackingKeys.DF_PRE_PAGE_LAYOUT_TYPE] 等字段使用。
     *
     * @param tabCode 主 Tab 编码；可能为已知英文编码中的任意一个，也可能为空或未知编码。
     * @return 映射成功时返回中文名；**无法映射 / 未知编码 / 空串 / null** 时返回 **`null`**。
     */
    fun pageLayoutTypeLabelFromTabCode(tabCode: String?): String? {
        // Matching is exact and case-sensitive; two codes, me and userCenter, share one label.
        if (tabCode.isNullOrEmpty()) return null
        return when (tabCode) {
            "home" -> "百福得首页"
            "shoppingCart" -> "购物车页"
            "mall" -> "商城首页"
            "me", "userCenter" -> "个人中心页"
            "category" -> "虚拟分类页"
            else -> null
        }
    }

    /**
     * Private wrapper used by applyPageLayoutType; it adds no logic over the public mapping.
     */
    private fun resolvePageLayoutTypeFromTabCode(tabCode: String?): String? =
        pageLayoutTypeLabelFromTabCode(tabCode)
}
