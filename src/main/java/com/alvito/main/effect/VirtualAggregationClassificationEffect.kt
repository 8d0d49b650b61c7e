/*
 * Results that reach the virtual aggregation classification page: the shopping-guide category
 * list, the search word list and the cart count, each of which may be null, plus data-free signals
 * for an empty result, a socket timeout, a network error, a business error and a required new
 * login. The three reply types mirror the three requests of the matching event class.
 */
package com.alvito.main.effect

import com.alvito.main.bean.ShoppingGuideApiCategoryListBean
import com.alvito.main.model.mall.SearchWordListBean

sealed class VirtualAggregationClassificationEffect {
    /**
     * 导购分类返回（请求失败时为 null）
     */
    data class ReplyShoppingGuideCategoryList(val shoppingGuideApiCategoryListBean: ShoppingGuideApiCategoryListBean?) :
        VirtualAggregationClassificationEffect()

    /**
     * 搜索词列表返回
     */
    data class ReplyWordList(val result: ArrayList<SearchWordListBean>?) : VirtualAggregationClassificationEffect()

    /**
     * 购物车数量返回
     */
    data class ReplayCartCount(val result: Int?) : VirtualAggregationClassificationEffect()

    object ShowEmpty : VirtualAggregationClassificationEffect()
    object SocketTimeoutExceptionEffect : VirtualAggregationClassificationEffect()
    object NetWorkExceptionEffect : VirtualAggregationClassificationEffect()
    object BussinessExceptionEffect : VirtualAggregationClassificationEffect()
    object ReLogin : VirtualAggregationClassificationEffect()
}
