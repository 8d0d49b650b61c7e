/*
 * Pairs a brand id with a merchant id as a data class compared by value.
 */
package com.alvito.main.model.mall

data class MerchantItem(
    val brandId: Int,
    val merchantId: Int
)
