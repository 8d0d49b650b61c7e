/*
 * Holds one member's profile fields, and every property has a default, so the class can be built
 * with no arguments and filled in afterwards.
 */
package com.alvito.bfd.ib.under.bean

/**
 * All properties except isShowTitle are nullable, so values set later may be null despite the
 * zero, empty or false defaults.
 */
data class MemberInfoBean(
    var id: Long? = 0,
    var dfUserId: Long? = 0,
    var account: String? = "",
    var userName: String? = "",
    var isEditUserName: Int? = 0,
    var headImg: String? = "",
    var isDefaultHeadImg: Boolean? = false,
    var headWords: String? = "",
    var sex: String? = "",
    var isEditSex: Int? = 0,
    var birthday: String? = "",
    var isEditBirthday: Int? = 0,
    var departmentName: String? = "",
    var isEditEntryAt: Int? = 0,
    var entryAt: String? = "",
    var email: String? = "",
    var isEditEmail: Int? = 0,
    var mobile: String? = "",
    var isEditMobile: Int? = 0,
    var idCard: String? = "",
    var companyId: Long? = 0,
    var companyName: String? = "",
    var localTime: String? = "",

    var isShowTitle: Boolean = false,
    var entryTime: String? = "",
) {

}
