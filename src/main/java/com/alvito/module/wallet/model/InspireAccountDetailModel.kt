/*
 * Immutable value holding one account's details; total and todayYear are stored as strings, so
 * callers parse them for numeric use.
 */
package com.alvito.module.wallet.model

data class InspireAccountDetailModel(
    val account: String,
    val headImg: String,
    val headWords: String,
    val isDefaultHeadImg: Boolean,
    val owner: Boolean,
    val todayYear: String,
    val total: String,
    val userId: Long,
    val userName: String,
    val userNameLan2: String,
    val unit: String,
    val unitLan2: String,
    val unitIcon: String
)
