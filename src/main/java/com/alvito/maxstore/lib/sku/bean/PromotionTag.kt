package com.alvito.maxstore.lib.sku.bean

/**
 * The promotion tags of one goods (gw/app/trade/promotion/tags/v2): prices and stock as strings,
 * the tag list and whether the goods is sold out.
 */
data class PromotionTag(
    val categoryId: Long? = null,
    val goodsId: Long? = null,
    val promPrice: String? = null,
    val salePrice: String? = null,
    val bizStock: String? = null,
    val tags: List<Tag>? = null,
    val outOfStock: Boolean = false
)
