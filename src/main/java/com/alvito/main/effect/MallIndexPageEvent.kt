/*
 * Lists the mall home page's data requests, from counts and configuration loads to city lookup by
 * coordinates and manual city switching.
 */
package com.alvito.main.effect

import android.content.Context
import com.alvito.base.model.MainCityModel

/**
 * Requests without parameters are singleton objects with no payload. Only FetchPageData and
 * CmsAppConfig carry a Context. GetLocationCity takes its coordinates as strings.
 */
sealed class MallIndexPageEvent {
    /**
     * 获取省份数据
     */
    object GetProvince : MallIndexPageEvent()

    /**
     * 待签收数
     */
    object GetWaitSignCount : MallIndexPageEvent()

    /**
     * 购物车数量更新
     */
    object GetCartCount : MallIndexPageEvent()

    /**
     * 获取页面数据
     */
    data class FetchPageData(
        val ctx: Context
    ) : MallIndexPageEvent()

    /**
     * 获取未读消息
     */
    object FetchUnReadMessage : MallIndexPageEvent()

    /**
     * 获取cms 配置
     */
    data class CmsAppConfig(
        val ctx: Context
    ) : MallIndexPageEvent()

    /**
     * 获取公司数据
     */
    object GetCompanyInfoData : MallIndexPageEvent()

    /**
     * 获取搜索词数据
     */

    object GetSearchWordList : MallIndexPageEvent()

    /**
     * 获取预算公司信息
     */
    object GetBudgetCompanyInfo : MallIndexPageEvent()

    /**
     * 基于定位数据获取城市信息
     */
    data class GetLocationCity(val latitude: String, val longitude: String) : MallIndexPageEvent()


    /**
     * 切换城市
     */
    data class SwitchCity(val city: MainCityModel) : MallIndexPageEvent()
}
