/*
 * Carries one incentive item as immutable data; every property is nullable and defaults to null,
 * so any subset of fields can be supplied, and equality compares all of them.
 */
package com.alvito.baifude.mod.home.bean

data class IncentiveItemBean(
    val businessCode: String? = null,
    val link: String? = null,
    val redWords: String? = null,
    val status: Int? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val account: String? = null,
    val headImg: String? = null,
    val headWords: String? = null,
    val id: Long? = null,
    val pointAmt: String? = null,
    val serialNo: Int? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val userNameLan2: String? = null,
    val defaultHeadImg: Boolean? = null,
    val icon: String? = null

)
