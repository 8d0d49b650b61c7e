/*
 * Holds a company's id, name, initiation status and access token code, all defaulted.
 */
package com.alvito.module.wallet.model

data class CompanyModel(
    var companyId: String? = null,
    var companyName: String = "",
    var userInitiationStatus: Int = 0,
    val userAccessTokenCode: String? = null
)
