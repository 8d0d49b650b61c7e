/*
 * Central set of JSON key names shared by the payload builder and its callers; the values are
 * written elsewhere, and the keys are grouped by where they are used.
 */
package com.alvito.common.utils.tracking

/**
 * 埋点字段 Key 常量（单一可信来源）。
 *
 * 说明：
 * - 这里只定义字段名（Key），不负责字段值与默认值；
 * - 公共字段由 [TrackingPayloadBuilder] 统一补齐。
 */
object TrackingKeys {
    // ---- Cycle / common fields ----
    const val DF_ACTIVITY_ID = "df_activityid"
    const val DF_ACTIVITY_TIME = "df_activitytime"
    /**
     * Filled from the user's companyId by the builder.
     */
    const val DF_UNION_ID = "df_BFDunionId"
    const val DF_USER_CORP = "df_usercorp"
    const val DF_TRACE_ID = "df_traceid"
    const val DF_UNION_CODE = "df_unioncode"
    const val DF_PAGE_NAME = "df_pagename"
    const val DF_MODULE_NAME = "df_modulename"
    /**
     * The layout type and previous layout type are derived from tab codes unless the payload
     * already carries them.
     */
    const val DF_PAGE_LAYOUT_TYPE = "df_pagelayouttype"
    const val DF_PRE_PAGE_LAYOUT_TYPE = "df_prepageLayouttype"
    /** 设备号（公共字段，由 builder 统一补齐） */
    const val DF_DEVICE_NUMBER = "df_devicenumber"
    /**
     * The exchange platform, both terminal keys and the equipment key are written with fixed
     * values on every payload.
     */
    const val DF_EXCHANGE_PLATFORM = "df_ExchangePlatform"
    const val DF_TERMINAL = "df_terminal"
    const val FE_TERMINAL = "fe_terminal"
    const val DF_EQUIPMENT = "df_equipment"

    /** 落地页页面标识（公共字段，由 builder 统一补齐自 MemberInfoManager.pageCode） */
    const val DF_PAGE = "df_Page"

    /** 端内渠道（公共字段，由 builder 统一补齐，外部不传，固定值"聚合页"） */
    const val DF_CHANNEL = "df_channle"

    // ---- Common fields ----
    const val DF_SOURCE = "df_source"
    const val DF_USER_ID = "df_userid"
    const val DF_CITY_ID = "df_cityid"
    const val DF_CITY = "df_city"
    const val DF_PLATFORM = "df_platform"
    const val DF_OS = "df_os"
    const val DF_VERSION_NUM = "df_versionNum"
    const val DF_IS_ENGLISH = "df_isEnglish"

    // ---- Page fields ----
    const val DF_PAGE_TYPE = "df_pageType"
    const val DF_PRE_PAGE_NAME = "df_prepagename"
    const val DF_POPUP_VIEW = "df_popupview"

    // ---- Time / view-time fields ----
    const val DF_ENTER_ACTIVITY_TIME = "df_enteractivitytime"
    /**
     * Enter and exit times use dotted dates, unlike df_activitytime, which uses dashes.
     */
    const val DF_EXIT_ACTIVITY_TIME = "df_exitactivitytime"
    /**
     * Whole seconds between enter and exit.
     */
    const val DF_VIEW_TIME = "df_viewtime"

    // ---- Element fields ----
    const val DF_ELEMENT_NAME = "df_elementname"

}
