/*
 * Immutable channel record with CardChannel's fields minus isFooter, all required in the
 * constructor.
 */
package com.alvito.module.wallet.bean

data class CouponChannel(
    val channelEname: String,
    val channelH5SmallIcon: String,
    val channelId: String,
    val channelName: String,
    val channelType: Long,
    val folded: Long,
    val h5Link: String,
    val id: Long
)
