/*
 * Carries promotion and pricing details for one goods item, keyed by category and goods ids, with
 * string prices, loosely typed stock and limit values, and group-item display flags.
 */
package com.alvito.main.model.cmsmall

import com.alvito.cms.components.model.DfPriceVO

/**
 * Only categoryId and goodsId are required. groupItem and groupItemShowRmbSymbol default to "N",
 * discountTagShow to 0, outOfStock to false, and all other fields to null. bizStock, mktTagShow,
 * totalLimit and saleNum are typed Any?, so readers must check their runtime type before use.
 */
data class GoodsPromotionTag(
        val categoryId: Long,
        val goodsId: Long,
        val promPrice: String? = null,
        val salePrice: String? = null,
        val tags: ArrayList<GoodsTag>? = null,
        val bizStock: Any? = null, // 可用库存
        val discount: String? = null, // 折扣
        val discountPrice: String? = null, // 折扣价
        val discountTagShow: Int? = 0, // 是否显示折扣
        val mktTagShow: Any? = null, // 活动标签展示
        val totalLimit: Any? = null, // 总限购
        val saleNum: Any? = null,  // 已售数量
        val groupItem: String? = "N", // 是否为积分拼团商品
        val groupItemShowRmbSymbol: String? = "N",   // 标识 groupItemPrice 是否需要加￥前缀
        val groupItemClassStyle: String? = null, // 积分拼团商品项样式
        val groupItemPriceLimit: Double? = null,
        val groupItemPrice: Double? = null, // 积分拼团价格
    val outOfStock: Boolean = false,
    val dfPriceVo: DfPriceVO? = null,
)
