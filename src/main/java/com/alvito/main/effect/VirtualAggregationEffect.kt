/*
 * Results of the virtual aggregation goods list: a page of category goods, the same goods with
 * promotion tags, and empty or no-more-data signals. Both lists travel with their isRefresh flag.
 */
package com.alvito.main.effect

import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData

sealed class VirtualAggregationEffect {
    /**
     * 分类商品列表返回
     */
    data class ReplyShoppingGuideGoodsListByCategory(
        val isRefresh: Boolean,
        val list: ArrayList<ShoppingGuideGoodsListByCategoryData>
    ) : VirtualAggregationEffect() {
        /**
         * A second name for list that returns the same instance, not a copy.
         */
        val shoppingGuideGoodsList: ArrayList<ShoppingGuideGoodsListByCategoryData> get() = list
    }

    /**
     * 商品营销标签返回
     */
    data class UpdateGoodsPromotionTags(
        val isRefresh: Boolean,
        val result: ArrayList<ShoppingGuideGoodsListByCategoryData>
    ) : VirtualAggregationEffect()

    object ShowEmpty : VirtualAggregationEffect()
    object ShoNoMoreData : VirtualAggregationEffect()
}
