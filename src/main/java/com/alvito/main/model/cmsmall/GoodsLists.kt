/*
 * Holds one goods entry for a mall listing; every field is nullable and defaults to null, so an
 * entry can be built from partial data.
 */
package com.alvito.main.model.cmsmall

data class GoodsLists(
    val picUrl: String? = null,
    val priceType: Int? = null,
    val promPrice: Double? = null,
    val categoryId: Long? = null,
    val goodsId: Long? = null,
    val goodsType: Int? = null,
    val goodsName: String? = null,
    val goodsTypeDesc: String? = null,
)
