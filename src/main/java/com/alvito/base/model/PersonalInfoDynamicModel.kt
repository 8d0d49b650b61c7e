/*
 * Holds read-only profile data for a personal info view, with nullable fields defaulting to null;
 * only isShowBubble can change after construction.
 */
package com.alvito.base.model

data class PersonalInfoDynamicModel(
    val account: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val departmentName: String? = null,
    val dfUserId: String? = null,
    val headImg: String? = null,
    val headWords: String? = null,
    val id: String? = null,
    val isDefaultHeadImg: Boolean = false,
    val isShowTitle: Boolean = false,
    val localTime: String? = null,
    val userProps: List<UserProp>? = null,
    var isShowBubble: Boolean = false
)
