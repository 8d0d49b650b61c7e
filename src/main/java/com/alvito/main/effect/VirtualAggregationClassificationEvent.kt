/*
 * Three data-free requests of the classification page: the shopping-guide categories, the search
 * words and the cart count.
 */
package com.alvito.main.effect

sealed class VirtualAggregationClassificationEvent {
    /**
     * 获取导购分类
     */
    object GetShoppingGuideCategoryList : VirtualAggregationClassificationEvent()

    /**
     * 获取搜索词
     */
    object GetSearchWordList : VirtualAggregationClassificationEvent()

    /**
     * 获取购物车数量
     */
    object GetCartCount : VirtualAggregationClassificationEvent()
}
