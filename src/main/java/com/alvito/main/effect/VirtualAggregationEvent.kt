/*
 * Requests to the virtual aggregation goods list: load goods by category, query promotion tags for
 * a loaded page, or one of the Update events. Each Update event targets one field of
 * VirtualAggregationState with the same name, and only UpdatePageIndexState carries no value.
 */
package com.alvito.main.effect

import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData

sealed class VirtualAggregationEvent {
    /**
     * 获取分类商品列表
     */
    object GetShoppingGuideGoodsListByCategory : VirtualAggregationEvent()

    /**
     * 查询商品营销标签
     */
    data class QueryGwTradePromotionTagsV2(
        val isRefresh: Boolean,
        val result: ArrayList<ShoppingGuideGoodsListByCategoryData>
    ) : VirtualAggregationEvent()

    data class UpdateSecondCategoryIdState(val secondCategoryId: String?) : VirtualAggregationEvent()
    data class UpdateThirdCategoryIdState(val thirdCategoryId: String?) : VirtualAggregationEvent()
    data class UpdateLastGoodsIndexState(val lastGoodsIndex: String?) : VirtualAggregationEvent()
    object UpdatePageIndexState : VirtualAggregationEvent()
    data class UpdateIsRefreshState(val isRefresh: Boolean) : VirtualAggregationEvent()
}
