/*
 * Holds one welfare card's details; every property is var, so callers can change any field after
 * construction.
 */
package com.alvito.module.wallet.bean

/**
 * Only balance, expireShowType and value have defaults (zero), so callers may omit them;
 * channelInfo and channelName are the only nullable properties.
 */
data class WelfareCardDetailResultBean(
    var allChannelType: Long,
    var balance: Double = 0.0,
    var cardId: Long,
    var cardKindCategoryName: String,
    var cardType: Int,
    var channelEnName: String,
    var channelIds: List<Any>,
    var channelInfo: ArrayList<CardChannel>?,
    var channelName: String?,
    var desc: String,
    var descLan2: String,
    var expireShowType: Int = 0,
    var expiredTime: String,
    var kindName: String,
    var outdatedType: Long,
    var unit: String,
    var unitLan2: String,
    var userId: Long,
    var value: Double = 0.0
)
