/*
 * Describes one coupon; none of the eight fields has a default, so every value must be supplied at
 * construction.
 */
package com.alvito.main.model.mall

data class Couponlist(
    var couponDiscountValue: String,
    var couponEnoughValue: String,
    var couponName: String,
    var couponType: Int,
    var mktId: Int,
    var priceImg: String,
    var receiveStatus: String,
    var temporaryTitle: String
)
