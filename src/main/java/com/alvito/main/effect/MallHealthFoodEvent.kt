/*
 * Declares the events a health-food mall screen can raise: refresh and load-more requests carrying
 * tab, layout, coordinates and channel, plus a promotion-tag query over goods with a refresh flag.
 */
package com.alvito.main.effect

import com.alvito.cms.components.model.GoodsElement

/**
 * Sealed, so a when over these events can be exhaustive; only OnRefresh has the two location
 * flags, and both default to false.
 */
sealed class MallHealthFoodEvent {
    /**
     * 刷新
     */
    data class OnRefresh(
        val tabIndex: Long,
        val layoutId: String?,
        val latitude: String?,
        val longitude: String?,
        val hasWaitLocation: Boolean = false,
        val hasGetCityCenterPoint: Boolean = false,
        val channelId: Int?
    ) : MallHealthFoodEvent()

    /**
     * 加载更多
     */
    data class OnLoadMore(
        val tabIndex: Long,
        val layoutId: String?,
        val latitude: String?,
        val longitude: String?,
        val channelId: Int?
    ) : MallHealthFoodEvent()

    /**
     * 查询营销活动
     */
    data class QueryGwTradePromotionTagsV2(
        val result: List<GoodsElement>,
        val refresh: Boolean
    ) : MallHealthFoodEvent()
}
