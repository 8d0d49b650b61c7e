/*
 * Defines string keys that name events; each value is a plain string, and most of them equal their
 * own constant name. The ev_ keys and the lowercase event_action_ keys are const val, so they are
 * compile-time constants inlined at each use. The uppercase EVENT_ keys are declared var, so any
 * code can reassign them at runtime, and every later reader sees the new string. Two keys that
 * share a value could not be told apart, so a new key needs a string not used elsewhere in the
 * object.
 */
package com.alvito.baifude.mod.global.event

/**
 * A Kotlin object, so there is one shared instance and the var keys are global mutable state.
 */
object FatEventKeys {

    /**
     * The value repeats the constant name exactly, which keeps the key unique as long as the name
     * is unique.
     */
    const val ev_change_personal_info = "ev_change_personal_info"

    const val ev_action_city_switch_reload = "ev_action_city_switch_reload"

    const val ev_action_close_location_popup = "ev_action_close_location_popup"

    //切换tab栏，比如切换到迷你首页
    const val ev_action_switch_index_tab = "ev_action_switch_index_tab"

    //账户余额点击
    const val ev_action_balance_clicked = "ev_action_balance_clicked"

    /**
     * Declared with an explicit String type, which makes no difference for a const val.
     */
    const val ev_user_info: String = "ev_user_info"

    //切换语言
    const val ev_switch_language: String = "ev_switch_language"

    //退出登录
    const val ev_login_out: String = "ev_login_out"

    //消息列表红点
    const val ev_message_red_point: String = "ev_message_red_point"

    //新商城 CMS 刷新
    const val ev_mall_bff_cms_app_refresh: String = "ev_mall_bff_cms_app_refresh"

    //新商城切换到经典版商城
    const val ev_switch_to_old_mall: String = "ev_switch_to_old_mall"

    //新商城切换到二期商城
    const val ev_switch_to_multi_tab_mall: String = "ev_switch_to_multi_tab_mall"

    //商品评论添加
    const val ev_comment_add: String = "ev_comment_add"

    //点赞添加
    const val ev_thumb_add: String = "ev_thumb_add"

    /**
     * A separate string from ev_thumb_add and ev_comment_add, so it is a distinct key rather than
     * a combination of those two.
     */
    const val ev_thumb_comment_refresh: String = "ev_thumb_comment_refresh"

    //刷新首页或商城
    const val ev_home_and_mall_refresh: String = "ev_home_and_mall_refresh"

    //商城商品横向滑动停止
    const val ev_mall_goods_slider2_horizontal_scroll_idle = "ev_mall_goods_slider2_horizontal_scroll_idle"

    //当前模块处于主页位置
    const val ev_current_tab_is_main = "ev_current_tab_is_main"

    //福星来-刷新卡倒计时
    const val ev_refresh_welfare_card = "ev_refresh_welfare_card"
    //福星来-刷新换页
    const val ev_mall_refresh_cms_page = "ev_mall_refresh_cms_page"



    /** 跳转购物车 */
    const val event_action_jump_to_cart = "event_action_jump_to_cart"

    /** 跳转联盟 */
    const val event_action_jump_to_union = "event_action_jump_to_union"
    /** 跳转 其他*/
    const val event_action_jump_to_other = "event_action_jump_to_other"
    /** 跳转 分类 所有*/
    const val event_action_jump_to_category = "event_action_jump_to_category"



    /** app刷新页面 */
    var EVENT_ACTION_APP_REFRESH_CMS_PAGE: String = "event_action_app_refresh_cms_page"
    /** app刷新分类商品信息 */
    var EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM: String = "event_action_app_refresh_category_item"
    /** 刷新购物车 */
    var EVENT_REFRESH_SHOPPING_CART: String = "event_refresh_shopping_cart"

    /** app刷新分类某个商品选中状态  */
    var EVENT_ACTION_APP_REFRESH_CATEGORY_ITEM_SELECTED: String =
        "event_action_app_refresh_category_item_selected"

    /** 切换到分类Tab页 */
    var EVENT_ACTION_APP_SWITCH_TO_CATEGORY_TAB: String = "event_action_app_switch_to_category_tab"

    /** 打开某个虚拟分类 */
    var EVENT_ACTION_APP_SPECIFY_VIRTUAL_CATEGORY: String =
        "event_action_app_specify_virtual_category"

    /** app刷新分类数据 */
    var EVENT_ACTION_APP_REFRESH_CATEGORY_DATA: String = "event_action_app_refresh_category_data"

    /** app是否支持O2O首页的扫码功能 */
    var EVENT_ACTION_APP_SUPPORT_O2O_SCAN: String = "event_action_app_support_o2o_scan"

    /** 应用程序切换到了前台 */
    const val event_action_app_switch_foreground = "event_action_app_switch_foreground"

    /** 获取定位 打开定位 */
    const val event_action_get_city = "event_action_get_city"

}
