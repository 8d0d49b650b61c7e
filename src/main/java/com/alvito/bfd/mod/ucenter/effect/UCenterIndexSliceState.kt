package com.alvito.bfd.mod.ucenter.effect

/**
 * Paging of one recommendation tab: starts at page 1.
 */
data class UCenterIndexSliceState(
    val currentPage: Int = 1
)
