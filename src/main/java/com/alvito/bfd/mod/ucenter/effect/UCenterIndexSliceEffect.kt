/*
 * One-off effects a recommendation tab's view model sends to its page. Loading, empty and no-more
 * signals are single objects, and goods results carry a refresh flag alongside the list.
 */
package com.alvito.bfd.mod.ucenter.effect

import com.alvito.cms.components.model.GoodsElement

/**
 * Sealed, so a when over these effects must cover every case.
 */
sealed class UCenterIndexSliceEffect {
    /**
     * 隐藏加载进度框
     */
    object HideLoading : UCenterIndexSliceEffect()

    /**
     * 显示空数据界面
     */
    object ShowEmpty : UCenterIndexSliceEffect()

    /**
     * 没有更多数据
     */
    object ShowNoMoreData : UCenterIndexSliceEffect()

    /**
     * 返回产品数据
     */
    data class ReplayGoods(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : UCenterIndexSliceEffect()

    /**
     * 更新产品促销标签
     */
    data class UpdateGoodsPromotionTags(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : UCenterIndexSliceEffect()
}
