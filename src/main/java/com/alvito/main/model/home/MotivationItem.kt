/*
 * Immutable record for one points motivation entry; all seventeen properties are required and
 * non-null, with no defaults, so every one must be supplied.
 */
package com.alvito.main.model.home

data class MotivationItem(
    val businessCode: String,
    val link: String,
    val redWords: String,
    val status: Int,
    val subTitle: String,
    val title: String,
    val account: String,
    val headImg: String,
    val headWords: String,
    val id: Long,
    val pointAmt: String,
    val serialNo: Int,
    val userId: Long,
    val userName: String,
    val userNameLan2: String,
    val defaultHeadImg: Boolean,
    val icon: String,
)
