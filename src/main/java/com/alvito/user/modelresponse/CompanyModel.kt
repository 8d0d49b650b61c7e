/*
 * Holds one company entry: its id, name, user activation status and access token code.
 */
package com.alvito.user.modelresponse

data class CompanyModel(
    var companyId: String? = null,
    /**
     * 企业名称
     */
    var companyName: String = "",
    /**
     * 用户账号激活状态
     */
    var userInitiationStatus: Int = 0,
    val userAccessTokenCode: String? = null
)
