/*
 * Declares the closed set of user center requests: payload-free commands, page data needing an
 * Android Context, cities by coordinates given as strings, and a nullable source page.
 */
package com.alvito.bfd.mod.ucenter.effect

import android.content.Context

sealed class UserCenterEvent {
    object GetTopTitle : UserCenterEvent()

    //编辑用户信息
    object EditUserInfo : UserCenterEvent()
    object CloseUserTipsEvent : UserCenterEvent()

    /**
     * 获取商品推荐布局code
     */
    object GetGoodsRecommendPageCode : UserCenterEvent()
    /**
     * 获取用户中心页面数据
     */
    data class GetPageData(val ctx: Context) : UserCenterEvent()

    /**
     * 获取所有城市数据
     */
    data class GetAllCity(val latitude: String, val longitude: String) : UserCenterEvent()

    data class SetFromPage(val from: String?) : UserCenterEvent()
}
