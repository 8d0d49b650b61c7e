/*
 * Holds one coupon's detail; count and couponValue are vars defaulting to zero, so they can change
 * after construction while the other properties stay fixed.
 */
package com.alvito.module.wallet.bean

import com.alvito.module.wallet.bean.CouponChannel

/**
 * The generated equals, hashCode and copy cover all thirteen properties, including the mutable
 * ones.
 */
data class WelfareCouponDetailResult(
    val channelLabels: ArrayList<CouponChannel>?,
    var count: Long = 0L,
    val couponCode: String,
    val couponName: String,
    val couponType: Int,//1.满减券，2.兑换券
    var couponValue:Double =0.0,
    val detail: String?,//规则
    val effectiveEndTime: String,
    val id: Long,
    val info: String,//备注
    val standardAmount: Double,//门槛满多少
    val status: Int,//1.正常，3.已作废 • 8.已清退 • 10.已销毁
    val unit: String
)
