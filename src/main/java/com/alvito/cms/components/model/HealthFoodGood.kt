package com.alvito.cms.components.model

/**
 * A goods of a store coupon shown under a health-food store (from the store coupon list); ids are
 * kept as strings, as the store cards show and link them.
 */
data class HealthFoodGood(
    val categoryId: String? = null,
    val channel: String? = null,
    val goodsId: String? = null,
    val goodsType: Int? = null,
    val id: String? = null,
    val name: String? = null,
    val priceVO: DfPriceVO? = null,
    val discountDetails: ArrayList<DiscountDetailBean>? = null
)
