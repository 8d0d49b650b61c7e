package com.alvito.main.model.cmsmall

/**
 * One spec of a goods element: the goods id and its purchase limits.
 */
data class GoodsSpecList(
    val goodsId: Long? = null,
    val buyLimit: Long? = null,
    val buyMin: Long? = null
)
