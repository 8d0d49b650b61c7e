package com.alvito.main.model.cmsmall

/**
 * Nullable buy limit and minimum purchase counts for one goods id, all null by default.
 */
data class Spec(
    val buyLimit: Long? = null,
    val buyMin: Long? = null,
    val goodsId: Long? = null,
)
