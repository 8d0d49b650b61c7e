package com.alvito.cms.components.model

/**
 * What a coupon floor shows: its title, link and line style from the page config, the coupons'
 * live state, and the countdown to the latest coupon end (server time and end in ms, as text).
 */
data class CmsComponentCouponContentBean(
    var title: String? = null,
    var subTitle: String? = null,
    var linkUrl: String? = null,
    var lineStyle: String? = null,
    var realLinkType: String? = null,
    var coupons: ArrayList<CmsCouponItem>? = null,
    var serverTime: String? = null,
    var couponFinalEndTime: String? = null,
    var showCountdown: Boolean = false
)
