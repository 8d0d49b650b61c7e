/*
 * One user's ranking entry: rank, avatar, two name variants, and a summed count kept as text plus
 * unit.
 */
package com.alvito.module.wallet.model

data class InspireTopRankingData(
    val account: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val rank: Int,
    val sumCount: String,
    val unit: String,
    val unitImgUrl: String,
    val unitLan2: String,
    val userId: Long,
    val userName: String,
    val userNameLan2: String
)
