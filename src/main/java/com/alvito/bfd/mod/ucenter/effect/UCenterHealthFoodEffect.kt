/*
 * One-off effects the health-food view model sends to its page. Loading, empty and no-more signals
 * are single objects, and goods results carry a refresh flag alongside the list.
 */
package com.alvito.bfd.mod.ucenter.effect

import com.alvito.cms.components.model.GoodsElement

/**
 * Sealed, so a when over these effects must cover every case.
 */
sealed class UCenterHealthFoodEffect {
    /**
     * 隐藏加载进度框
     */
    object HideLoading : UCenterHealthFoodEffect()

    /**
     * 显示空数据界面
     */
    object ShowEmpty : UCenterHealthFoodEffect()

    /**
     * 没有更多数据
     */
    object ShowNoMoreData : UCenterHealthFoodEffect()

    /**
     * 返回产品数据
     */
    data class ReplayGoods(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : UCenterHealthFoodEffect()

    /**
     * 更新产品促销标签
     */
    data class UpdateGoodsPromotionTags(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : UCenterHealthFoodEffect()
}
