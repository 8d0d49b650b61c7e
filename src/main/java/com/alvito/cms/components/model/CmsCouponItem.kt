package com.alvito.cms.components.model

/**
 * One coupon of a coupon floor as getCouponList answers it. receiveStatus is RECEIVE, TO_USE,
 * RECEIVE_LIMIT or NO_MORE; currentTime and endTime are "yyyy-MM-dd HH:mm:ss" texts.
 */
data class CmsCouponItem(
    val mktId: String? = null,
    val couponName: String? = null,
    val couponTypeText: String? = null,
    val couponDiscountValue: String? = null,
    val couponEnoughValue: String? = null,
    val receiveStatus: String? = null,
    val receiveStatusText: String? = null,
    val pageHref: String? = null,
    val currentTime: String? = null,
    val endTime: String? = null,
    var showTypeBadge: Boolean? = null
)
