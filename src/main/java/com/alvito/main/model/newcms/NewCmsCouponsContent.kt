package com.alvito.main.model.newcms

/**
 * One coupon configured in a coupon component; mktId names the marketing activity whose live
 * state getCouponList answers.
 */
data class NewCmsCouponsContent(
    val mktId: String? = null,
    val title: String? = null
)
