/*
 * Groups five nullable price amounts, each defaulting to null when absent.
 */
package com.alvito.cms.components.model

data class DfPriceVO(
    val blackPrice: Double? = null,
    val redPrice: Double? = null,
    val purplePrice: Double? = null,
    val underlinePrice:Double? = null,
    val saveMoney: Double? = null
)
