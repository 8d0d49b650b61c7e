/*
 * Promotion data for one goods item: promo and sale prices, tags, stock, discount texts and
 * display flags. Counts and prices are strings; discount fields, outOfStock and dfPriceVo have
 * defaults.
 */
package com.alvito.main.model.cmsmall

data class PromotionTag(
    val categoryId: Long,
    val goodsId: Long,
    val promPrice: String,
    val salePrice: String,
    val tags: List<TagItemBean>,
    val bizStock: String,
    val discount: String? = null, //满减折扣介绍
    val discountPrice: String? = null, //会员折扣介绍
    val discountTagShow: Int? = 0, //会员折扣是否显示
    val mktTagShow: String, //营销活动是否显示,1显示,0不显示
    val totalLimit: String, //限购数量
    val saleNum: String, //已售数量
    val outOfStock:Boolean =false, //是否库存不足
    val dfPriceVo: com.alvito.cms.components.model.DfPriceVO? = null
)
