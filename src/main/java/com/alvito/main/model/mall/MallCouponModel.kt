/*
 * Coupon module with its coupon list, link, style and titles, and MallModel's module code and
 * click callback.
 */
package com.alvito.main.model.mall

data class MallCouponModel(
    var couponlist: List<Couponlist>,
    var link: String,
    var style: Float,
    var subtitle: String,
    var title: String
): MallModel()
