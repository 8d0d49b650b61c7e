package com.alvito.bfd.mod.ucenter.effect

import com.alvito.cms.components.model.GoodsElement

sealed class UCenterHealthFoodEvent {
    /**
     * 刷新. With a location (isHasLocationNeed) the location's city is looked up first; without
     * one (isCheckOpenLocation) the centre of the user's city is used.
     */
    data class OnRefresh(
        val tabIndex: Long,
        val layoutId: String?,
        val latitude: String?,
        val longitude: String?,
        val pageCode: String?,
        val isHasLocationNeed: Boolean = false,
        val isCheckOpenLocation: Boolean = false
    ) : UCenterHealthFoodEvent() {
        val hasWaitLocation: Boolean get() = isHasLocationNeed
        val hasGetCityCenterPoint: Boolean get() = isCheckOpenLocation
    }

    /**
     * 加载更多
     */
    data class OnLoadMore(
        val tabIndex: Long,
        val layoutId: String?,
        val latitude: String?,
        val longitude: String?,
        val pageCode: String?
    ) : UCenterHealthFoodEvent()

    /**
     * 查询营销活动
     */
    data class QueryGwTradePromotionTagsV2(
        val result: List<GoodsElement>,
        val refresh: Boolean
    ) : UCenterHealthFoodEvent()
}
