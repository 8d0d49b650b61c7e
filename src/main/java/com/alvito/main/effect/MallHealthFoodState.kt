/*
 * Holds the health-food screen's page counter, which starts at 1.
 */
package com.alvito.main.effect

data class MallHealthFoodState(
    val currentPage: Int = 1
)
