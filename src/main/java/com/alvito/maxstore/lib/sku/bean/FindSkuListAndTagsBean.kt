package com.alvito.maxstore.lib.sku.bean

/**
 * One SKU of a goods (gw/app/trade/goods/findGoodsSkus): its spec name and picture, the purchase
 * bounds (buyMin/buyLimit, 0 = no bound) and the promotion tags (price, stock) joined to it from
 * gw/app/trade/promotion/tags/v2.
 */
data class FindSkuListAndTagsBean(
    val goodsId: Long? = null,
    val categoryId: Long? = null,
    val spuId: Long? = null,
    val specName: String? = null,
    val imgUrl: String? = null,
    val salePrice: String? = null,
    val buyMin: Int = 0,
    val buyLimit: Int = 0,
    var promotionTag: PromotionTag? = null
)
