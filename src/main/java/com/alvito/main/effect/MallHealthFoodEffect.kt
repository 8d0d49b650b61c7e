/*
 * Lists the results a health-food mall screen can receive as a sealed hierarchy, so a when over
 * them can be exhaustive. Stateless objects signal failure, hidden loading, empty data or no more
 * data, while data classes carry a message or goods.
 */
package com.alvito.main.effect

import com.alvito.cms.components.model.GoodsElement

/**
 * Both goods variants pair a mutable GoodsElement list with a refresh flag.
 */
sealed class MallHealthFoodEffect {
    /**
     * 显示加载失败界面
     */
    object ShowFailed : MallHealthFoodEffect()

    /**
     * 隐藏加载进度框
     */
    object HideLoading : MallHealthFoodEffect()

    /**
     * 显示空数据界面
     */
    object ShowEmpty : MallHealthFoodEffect()

    /**
     * 没有更多数据
     */
    object ShowNoMoreData : MallHealthFoodEffect()

    /**
     * 隐藏加载进度框并提示消息
     */
    data class HideLoadingToast(val message: String) : MallHealthFoodEffect()

    /**
     * 提示消息
     */
    data class ShowToast(val message: String) : MallHealthFoodEffect()

    /**
     * 返回产品数据
     */
    data class ReplayGoods(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : MallHealthFoodEffect()

    /**
     * 更新产品促销标签
     */
    data class UpdateGoodsPromotionTags(
        val result: MutableList<GoodsElement>, val refresh: Boolean
    ) : MallHealthFoodEffect()
}
