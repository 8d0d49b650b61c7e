/*
 * Holds one welfare coupon; only count, couponCode and isFooter are publicly settable, the rest
 * being val or private set.
 */
package com.alvito.module.wallet.bean

/**
 * No constructor parameters: every property starts at zero, false or an empty string.
 */
class WelfareCouponBean {
    var count: Long = 0
    var couponCode: String = ""
    val couponName: String = ""
    var couponType: Int = 0
        private set
    var couponValue: Double = 0.0
        private set
    val detail: String = ""
    val effectiveEndTime: String = ""
    var id: Long = 0
        private set
    val info: String = ""
    var isOverlay: Int = 0
        private set
    val receiveTime: String = ""
    var standardAmount: Double = 0.0
        private set
    var status: Int = 0
        private set
    val unit: String = ""

    // 是否有加载更多tab
    var isFooter: Boolean = false
}
