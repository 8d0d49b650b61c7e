/*
 * Immutable data class for one user entry; only rank (default 0) and sumCount (default null) may
 * be omitted, and equality compares every field.
 */
package com.alvito.module.wallet.model

data class MyInspireRankingModel(
    val account: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val rank: Int = 0,
    val sumCount: String? = null,
    val unit: String,
    val unitImgUrl: String,
    val unitLan2: String,
    val userId: Long,
    val userName: String,
    val userNameLan2: String
)
