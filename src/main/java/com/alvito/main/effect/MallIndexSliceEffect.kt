/*
 * Outcomes the category-tab goods slice sends to its view: a goods page, the same goods after
 * promotion tags are written, or three data-free signals. Both list effects pair goods with a
 * refresh flag.
 */
package com.alvito.main.effect

import com.alvito.cms.components.model.GoodsElement

sealed class MallIndexSliceEffect {
    /**
     * Tab 商品一页返回
     */
    data class ReplayGoods(val result: ArrayList<GoodsElement>, val refresh: Boolean) : MallIndexSliceEffect()

    /**
     * 营销标签写入后的商品
     */
    data class UpdateGoodsPromotionTags(val result: ArrayList<GoodsElement>, val refresh: Boolean) :
        MallIndexSliceEffect()

    object HideLoading : MallIndexSliceEffect()
    object ShowEmpty : MallIndexSliceEffect()
    object ShowNoMoreData : MallIndexSliceEffect()
}
