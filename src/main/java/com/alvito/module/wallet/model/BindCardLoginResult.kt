/*
 * Holds login result data: token, domains, mobile number, companies to choose from, and tip-dialog
 * settings.
 */
package com.alvito.module.wallet.model

import java.util.ArrayList

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class BindCardLoginResult(
    val accessDomainInfo: String = "",
    val active: Boolean = false,
    val mobile: Long = 0,
    val shortDomain: String = "",
    val token: String = "",
    val companySelect: ArrayList<CompanySelectModel> = arrayListOf(),
    var showDialog :Boolean? = false,
    var tipContent :String? = "",
    var mobileGrey :Boolean = false
)
