/*
 * Holds one user's profile, department, entry time, equity, points and head-image data.
 */
package com.alvito.bfd.mod.ucenter.bean

/**
 * Equality and copy use all twenty properties; isShowBubble, vipUserInfo and unicodeExchangeVO
 * have defaults, so callers may omit them.
 */
data class PersonalInfoBean(
    var department: String?,
    var departmentName: String?,
    var entryTime: String,
    var entryTimeTag: String,
    var entryTimeName: String,
    var equityIcon: String,
    var equityName: String,
    var equityUrl: String,
    var headWords: String,
    var iconUrl: String,
    var isDefaultHeadImg: Boolean,
    var isShowBubble: Boolean = false,
    var userName: String,
    var equityNumber: String,
    var pointsIcon: String,
    var pointsUrl: String,
    var pointsName: String,
    var pointsNumber: String,
    var vipUserInfo: VipUserInfoBean? = null,
    var unicodeExchangeVO: UnicodeExchangeVO? = null
)
