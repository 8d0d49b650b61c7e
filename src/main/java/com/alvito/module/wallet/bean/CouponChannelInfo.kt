/*
 * Coupon counterpart of CardChannelInfo: label name plus nullable channel list.
 */
package com.alvito.module.wallet.bean

data class CouponChannelInfo(
    val channels: ArrayList<CouponChannel>?,
    val labelName: String
)
