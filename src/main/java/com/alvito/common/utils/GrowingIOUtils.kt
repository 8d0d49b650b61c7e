/*
 * Sends analytics events to the GrowingIO SDK, or only logs them as JSON outside release builds.
 * Each public send method fetches the SDK singleton and builds a JSONObject payload, with page and
 * module fields from the private getCommonFields or getCommonFieldsCms helpers. It then adds its
 * own timing, element or popup keys and branches on EnvStoreProvider.isReleaseBuild(): release
 * builds call track, other builds call LogUtils.json. Every payload built here passes through
 * TrackingPayloadBuilder.cmsPayload, and the object it returns, plus any keys added afterwards, is
 * what gets sent. The constants are labels that callers pass in as page, module and element names;
 * no method in this object reads them.
 */
package com.alvito.common.utils

import com.blankj.utilcode.util.LogUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.tracking.TrackingPayloadBuilder
import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

object GrowingIOUtils {
    const val TAG = "GrowingIOUtils"

    /**
     * Values travel as plain text inside payloads, so the tracked data shows only the label, never
     * the constant name; renaming a constant changes nothing downstream, but changing its value
     * changes what the analytics data records.
     */
    const val event_mall_click_bottom_navigation_mall = "点击首页"
    const val event_mall_click_bottom_navigation_home = "点击百福得首页"
    const val event_mall_click_bottom_navigation_mine = "点击我的"

    const val event_mall_click_suspend_button = "购物车"

    const val event_mall_click_switch_category = "点击切换分类按钮"

    const val event_mall_click_banner = "轮播"

    const val event_banner = "轮播图"

    const val event_mall_more_jump = "更多跳转"

    const val event_mall_click_middle_banner = "点击中通轮播图"

    const val event_sea_scape_floor_image = "图片（图片场景下从海景楼改为图片）"

    const val event_mall_click_on_flash_sale_items = "商品"

    const val event_mall_click_on_flash_sale_items_to_add_to_cart = "加入购物车"

    const val event_mall_click_tile = "点击瓷片区"

    const val event_mall_click_tab_goods = "tab商品"

    const val event_mall_click_tab_label = "Tab标签"

    const val event_mall_advertising_space = "广告位"

    const val event_mall_click_advertising_space = "点击广告位"

    const val event_click_tab = "点击TAB"

    const val event_tab_label = "Tab标签"

    const val event_mall_click_notice = "点击公告"

    const val event_mall_placeholder_floor = "占位楼层"

    const val event_mall_click_more_to_snap_up = "更多抢购"

    const val event_mall_click_more_to_snap_up_time = "限时抢购时间"

    const val event_mall_click_kong_kim = "点击金刚区"
    const val event_mall_click_kong_kim_cms = "点击聚合金刚区"

    const val event_mall_click_scroll_to_top = "回到顶部"

    /**
     * event_mall_add_cart, event_mall_click_add_a_shopping_cart and
     * event_mall_click_on_flash_sale_items_to_add_to_cart hold identical text, so events built
     * from any of them cannot be told apart in the tracked data.
     */
    const val event_mall_add_cart = "加入购物车"

    const val event_mall_click_add_a_shopping_cart = "加入购物车"

    const val event_goods_slider2_click_goods = "商品"

    const val event_goods_slider2_bg = "背景图"

    const val event_mall_message_center = "消息中心"

    const val event_mall_location = "定位"

    const val event_mall_search = "搜索"

    const val event_capsule_tag = "胶囊标签"

    const val event_capsule_bg = "背景图"

    const val event_mall_discount_coupon = "优惠券"


    const val event_mall_specification = "规格"
    const val event_mall_number = "数量"
    const val event_mall_close = "关闭"

    const val event_float_window = "浮窗"

    const val event_motion_effect_carousel = "动效轮播图"

    const val event_popover_contents = "图片"

    const val event_close_the_popover = "关闭"


    const val event_home_page_multiple_tab = "首页多TAB"

    const val event_module_mall_tile = "点击瓷片区"

    const val home_page = "百福得首页"

    const val module_mall_bottom_navigation = "底部导航"

    const val module_store = "商城"

    const val store_page = "首页"

    const val mall_pop_up_page = "商城首页"

    const val growing_benefit_details = "福利详情"

    const val module_benefit_details = "福利卡详情"

    const val module_home = "首页"

    const val mine_page = "我的"

    const val module_mall_banner = "轮播"

    const val module_mall_tab_label = "TAB标签"

    const val module_mall_goods_slider2 = "滑动商品II"

    const val module_mall_flash_sale = "限时抢购"

    const val module_mall_middle_banner = "中通轮播"

    const val module_sea_scape_floor = "海景楼"

    const val module_mall_capsule = "胶囊"

    const val module_mall_placeholder_floor = "占位楼层"

    const val module_mall_top_function = "顶部功能"

    const val module_mall_notice = "公告"

    const val module_mall_kong_kim = "金刚区"
    /**
     * Holds the same value as module_mall_kong_kim, so the module name alone does not separate the
     * CMS variant from the plain one.
     */
    const val module_mall_kong_kim_cms = "金刚区"

    const val module_mall_right_suspend_button = "右下角悬浮按钮"

    const val module_mall_feature_banner = "特色轮播"

    const val module_mall_tile = "瓷片区"

    const val module_mall_tile_three = "瓷片区III"

    const val module_mall_discount_coupon = "优惠券"

    const val module_mall_multi_specification_panel = "多规格面板"

    const val module_mall_float_window = "浮窗"

    const val module_mall_popover = "商城弹窗"


    const val module_motion_effect_carousel = "动效轮播图"

    const val module_multi_page = "多页面分类组件"

    const val event_mall_switch_category = "切换分类按钮"

    const val module_multi_tab = "首页多TAB组件"

    const val growing_my_welfare = "我的福利"

    const val module_commodity_column = "商品栏"
    const val commodity_column_page = "商品栏"

    const val account_login_page = "账号密码登录"

    /**
     * Unlike its neighbours this value is an ASCII identifier rather than a Chinese label, and it
     * is sent exactly as written.
     */
    const val password_login_page = "password_login_page"

    const val module_login = "登录模块"


    const val module_goods_list = "商品列表"

    const val module_my_welfare = "福利卡列表"

    const val event_click_go_to_use = "点击去使用"

    const val event_sea_scape_floor_goods = "商品"

    const val module_mine_order = "我的订单"

    const val module_mine_health = "健康权益"

    const val module_mine_insurance = "保险服务"

    const val module_mine_service = "联系客服"

    const val module_mine_welfare = "福利卡"

    const val module_mine_integral = "福分"

    const val module_mine_receivedWish = "收到的祝福"

    const val module_mine_setting = "设置"

    /**
     * Shares its value with module_mine_welfare, so both produce the same df_modulename.
     */
    const val module_mine_balance = "福利卡"
    const val module_mine_knowledge = "知识竞赛"

    const val mine_module_info = "个人信息"


    const val privacy_page = "隐私协议"

    const val activate_page = "激活账户"

    const val forget_page = "忘记密码"

    const val module_first_level_virtual_classification = "一级虚拟分类"

    const val module_second_level_virtual_classification = "二级虚拟分类"

    const val module_third_level_virtual_classification = "三级虚拟分类"

    const val module_virtual_category_empty = "兜底"


    const val growing_mod_virtual_category = "虚拟分类页"

    const val page_name_click_goods = "商品"

    const val page_name_recommended_goods = "推荐商品"
    const val page_name_add_cart_success = "加购成功"
    const val page_name_see_more = "查看更多"
    const val page_name_click_image = "图片"
    const val page_name_click_notice = "公告"
    const val page_name_click_all = "全部"
    const val page_name_click_add_cart = "加入购物车"
    const val page_name_search = "搜索"
    const val page_name_click_add_cart_multi_specification_panel = "加入购物车"
    const val page_name_click_close_multi_specification_panel = "关闭"
    const val page_name_click_virtual_classification = "虚拟分类"
    const val page_name_click_virtual_classification_panel = "虚拟分类面板"


    /**
     * Takes the entry time from the current clock and sends DF_pageView, the same event name that
     * pagePause and visitedPagePoints use; pagePause differs from this record by carrying
     * df_exitactivitytime and df_usercorp instead of the entry time.
     */
    fun pageResume(pageName: String, moduleName: String) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_pageView"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put("df_enteractivitytime", DateTimeUtils.getNow("yyyy.MM.dd HH:mm:ss"))
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * Formats a caller-supplied entry timestamp with the same pattern, but sends DF_enterEvent
     * rather than DF_pageView, so the two pageResume overloads land under different event names.
     */
    fun pageResume(pageName: String, moduleName: String, enterActivityTime: Long) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_enterEvent"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put(
            "df_enteractivitytime",
            DateTimeUtils.format(enterActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }


    /**
     * pageName and pageType may be null here; page type and activity id reach the payload through
     * getCommonFieldsCms, which leaves df_pageType out when pageType is null or blank.
     */
    fun pageResumeCms(
        pageName: String?,
        pageType: String?,
        moduleName: String,
        enterActivityTime: Long,
        activityid: String?
    ) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_enterEvent"
        val jsonObject = getCommonFieldsCms(pageName, pageType, moduleName, activityid)
        jsonObject.put(
            "df_enteractivitytime",
            DateTimeUtils.format(enterActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * Stamps the current clock as df_exitactivitytime and, unlike either pageResume, also attaches
     * the user's company.
     */
    fun pagePause(pageName: String, moduleName: String) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_pageView"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put(
            "df_exitactivitytime",
            DateTimeUtils.getNow("yyyy.MM.dd HH:mm:ss")
        )
        // The company is read from UserManager at send time, so it reflects the user held there
        // when the event fires, not when the page opened.
        TrackingPayloadBuilder.putCommonString(
            jsonObject,
            "df_usercorp",
            UserManager.manager.user.company
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * 页面浏览埋点
     */
    fun visitedPagePoints(pageName: String, moduleName: String, enterActivityTime: Long) {
        // Sends one combined entry, exit and duration record; enterActivityTime has to be a
        // System.currentTimeMillis() value captured on entry, because it is subtracted from that
        // same clock below.
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_pageView"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put(
            "df_enteractivitytime",
            DateTimeUtils.format(enterActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        val exitActivityTime = System.currentTimeMillis()
        jsonObject.put(
            "df_exitactivitytime",
            DateTimeUtils.format(exitActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        // Duration is whole seconds by truncating integer division: entry at 1,000 and exit at
        // 62,500 give 61,500 ms and df_viewtime 61; an entry time later than now yields a negative
        // value.
        jsonObject.put("df_viewtime", (exitActivityTime - enterActivityTime) / 1000)
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * Same combined record as visitedPagePoints, but built with getCommonFieldsCms, so pageType
     * and activityid are included; like visitedPagePoints it adds no df_usercorp.
     */
    fun visitedPagePointsCms(
        pageName: String?,
        pageType: String?,
        moduleName: String,
        enterActivityTime: Long,
        activityid: String?
    ) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_pageView"
        val jsonObject = getCommonFieldsCms(pageName, pageType, moduleName, activityid)
        jsonObject.put(
            "df_enteractivitytime",
            DateTimeUtils.format(enterActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        val exitActivityTime = System.currentTimeMillis()
        jsonObject.put(
            "df_exitactivitytime",
            DateTimeUtils.format(exitActivityTime, "yyyy.MM.dd HH:mm:ss")
        )
        jsonObject.put("df_viewtime", (exitActivityTime - enterActivityTime) / 1000)
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * Adds the element label as df_elementname and the current user's company as df_usercorp on
     * top of the page and module fields.
     */
    fun elementClick(pageName: String, moduleName: String, elementName: String) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_elementClick"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put("df_elementname", elementName)
        TrackingPayloadBuilder.putCommonString(
            jsonObject,
            "df_usercorp",
            UserManager.manager.user.company
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * For callers that have already filled their own payload keys: only cmsPayload processing and
     * df_usercorp are added, and the object cmsPayload returns is the one tracked.
     */
    fun elementClick(jsonObject: JSONObject) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_elementClick"
        val target = getCommonFields(jsonObject)
        TrackingPayloadBuilder.putCommonString(
            target,
            "df_usercorp",
            UserManager.manager.user.company
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, target)
        } else {
            LogUtils.json(TAG, target)
        }
    }

    /**
     * Same steps as the JSONObject overload of elementClick; getCommonFieldsCms(JSONObject) has
     * the same body as getCommonFields(JSONObject), so both produce the same payload for the same
     * input.
     */
    fun elementClickCms(jsonObject: JSONObject) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_elementClick"
        val resultObject = getCommonFieldsCms(jsonObject)
        TrackingPayloadBuilder.putCommonString(
            resultObject,
            "df_usercorp",
            UserManager.manager.user.company
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, resultObject)
        } else {
            LogUtils.json(TAG, resultObject)
        }
    }

    /**
     * Uses DF_exposureEvent and, unlike the click methods, attaches no df_usercorp.
     */
    fun exposureEventCms(jsonObject: JSONObject) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_exposureEvent"
        val resultObject = getCommonFieldsCms(jsonObject)
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, resultObject)
        } else {
            LogUtils.json(TAG, resultObject)
        }
    }

    /**
     * 上传webview的gio数据
     */
    fun uploadGrowingIoDataFromWeb(eventName: String, jsonObject: JSONObject) {
        // The caller supplies the event name as well as the payload, and cmsPayload is the only
        // processing applied.
        val kgs: GrowingIO = GrowingIO.getInstance()
        val resultObject = TrackingPayloadBuilder.cmsPayload(jsonObject)
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, resultObject)
        } else {
            // This branch still calls track and then also logs, so this method uploads in every
            // build type, unlike the other send methods here.
            kgs.track(eventName, resultObject)
            LogUtils.json(TAG, resultObject)
        }
    }

    /**
     * Adds prePageName as df_prepagename and popupName as df_popupview, together with df_usercorp.
     */
    fun popupView(pageName: String, moduleName: String, prePageName: String, popupName: String) {
        val kgs: GrowingIO = GrowingIO.getInstance()
        val eventName: String = "DF_popupview"
        val jsonObject = getCommonFields(pageName, moduleName)
        jsonObject.put("df_prepagename", prePageName)
        jsonObject.put("df_popupview", popupName)
        TrackingPayloadBuilder.putCommonString(
            jsonObject,
            "df_usercorp",
            UserManager.manager.user.company
        )
        if (EnvStoreProvider.isReleaseBuild()) {
            kgs.track(eventName, jsonObject)
        } else {
            LogUtils.json(TAG, jsonObject)
        }
    }

    /**
     * Writes the page and module names onto a fresh object and returns what cmsPayload makes of
     * it; callers then add their own keys to the returned object. Nulls are handed to
     * putCommonString, which decides how they are stored.
     */
    private fun getCommonFields(pageName: String?, moduleName: String?): JSONObject {
        var resultObject = JSONObject()
        TrackingPayloadBuilder.putCommonString(resultObject, "df_pagename", pageName)
        TrackingPayloadBuilder.putCommonString(resultObject, "df_modulename", moduleName)
        return TrackingPayloadBuilder.cmsPayload(resultObject)
    }

    /**
     * Pass-through to cmsPayload for a payload the caller built; there are no page or module
     * arguments to add.
     */
    private fun getCommonFields(jsonObject: JSONObject): JSONObject {
        return TrackingPayloadBuilder.cmsPayload(jsonObject)
    }

    private fun getCommonFieldsCms(jsonObject: JSONObject): JSONObject {
        return TrackingPayloadBuilder.cmsPayload(jsonObject)
    }

    /**
     * Adds pageType and activityid to the page and module names before cmsPayload runs.
     */
    private fun getCommonFieldsCms(
        pageName: String?,
        pageType: String?,
        moduleName: String?,
        activityid: String?
    ): JSONObject {
        var resultObject = JSONObject()
        TrackingPayloadBuilder.putCommonString(resultObject, "df_pagename", pageName)
        TrackingPayloadBuilder.putCommonString(resultObject, "df_modulename", moduleName)
        // pageType is written only when it has non-whitespace content: null, "" and "  " all omit
        // df_pageType, while activityid below is always handed to putCommonString.
        if (!pageType.isNullOrBlank()) {
            // This key is camel-cased, unlike the other lowercase keys, and the tracked data
            // receives it spelled exactly so.
            TrackingPayloadBuilder.putCommonString(resultObject, "df_pageType", pageType)
        }
        TrackingPayloadBuilder.putCommonString(resultObject, "df_activityid", activityid)
        return TrackingPayloadBuilder.cmsPayload(resultObject)
    }
}
