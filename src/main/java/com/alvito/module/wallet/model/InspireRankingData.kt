/*
 * One ranking row for a user; rank defaults to 0 when omitted, and sumCount is kept as a string.
 */
package com.alvito.module.wallet.model

data class InspireRankingData(
    val account: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val rank: Int = 0,
    val sumCount: String,
    val unit: String,
    val unitImgUrl: String,
    val unitLan2: String,
    val userId: Long,
    val userName: String,
    val userNameLan2: String
)
