package com.alvito.bfd.mod.ucenter.effect

/**
 * Paging of the health-food tab: starts at page 1.
 */
data class UCenterHealthFoodState(
    val currentPage: Int = 1
)
