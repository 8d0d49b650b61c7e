package com.alvito.main.bean

import com.alvito.main.model.cmsmall.GoodsPromotionTag

/**
 * 导购分类下的一个商品。promotionTag 由营销标签查询后写入；isSkeleton 只用于加载占位行。
 */
data class ShoppingGuideGoodsListByCategoryData(
    var goodsId: Long? = null,
    var secondCategoryId: Long? = null,
    var goodsType: Int? = null,
    var goodsName: String? = null,
    var goodsBrandName: String? = null,
    var img: String? = null,
    var spuId: String? = null,
    var spuCode: String? = null,
    var skuCode: String? = null,
    var goodsIndex: Long? = null,
    var goodsPrice: Double? = null,
    var discountGoodsPrice: Double? = null,
    var inventory: Boolean = true,
    var preSaleGoods: Boolean = false,
    var enableMultiSpec: Boolean = false,
    var buyMin: Int? = null,
    var evoucherH5Link: String? = null,
    var channel: Int? = null,
    var promotionTag: GoodsPromotionTag? = null,
    var isSkeleton: Boolean = false
)
