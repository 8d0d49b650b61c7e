/*
 * Describes one inspire entry: the author's details and avatar, content and image, time,
 * description, a visibility flag and a link.
 */
package com.alvito.module.wallet.model

/**
 * No field has a default, so every value must be supplied and none may be null.
 */
data class CompanyInspireListData (
    val account: String,
    val content: String,
    val headImg: String,
    val headWords: String,
    val id: Long,
    val imgUrl: String,
    val inspireDateTime: String,
    val isDefaultHeadImg: Boolean,
    val userId: Long,
    val userName: String,
    val userNameLan2: String,
    val inspireDesc: String,
    val show: Boolean,
    val gotoH5Url: String
)
