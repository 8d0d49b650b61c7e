/*
 * Holds one goods entry for a CMS mall listing, with prices, stock and progress kept as strings
 * and ids as longs.
 */
package com.alvito.main.model.cmsmall

/**
 * promotionTag is the only var, so it starts null unless passed and can be set after construction.
 */
data class CmsGoodsList(
    val promPrice: String,
    val remainStock: String,
    val setStock: String,
    val progress: String,
    val mallSpuId:Long,
    val goodsId: Long,
    val channel:Long,
    val channelPy: String,
    val categoryId: Long,
    val name: String,
    val picUrl: String,
    val price: String,
    val isPreSell: Boolean,
    val specList: List<SpecList>,
    var promotionTag: PromotionTag? = null,
    val goodsType: Int
)
