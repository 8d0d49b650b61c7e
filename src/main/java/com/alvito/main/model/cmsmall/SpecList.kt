package com.alvito.main.model.cmsmall

/**
 * Same values as Spec, but all are required and typed as strings.
 */
data class SpecList(
    val goodsId: String, //商品id
    val buyLimit: String, //最多购买
    val buyMin: String, //最少购买
)
