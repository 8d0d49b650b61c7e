package com.alvito.cms.components.model

/**
 * One goods in a promotion-tags query: its category, id and goods type.
 */
data class PromotionGoods(
    val categoryId: Long? = null,
    val goodsId: Long? = null,
    val goodsType: Int? = null
)
