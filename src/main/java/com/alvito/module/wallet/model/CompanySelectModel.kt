package com.alvito.module.wallet.model

/**
 * 公司基本信息
 */
data class CompanySelectModel(
    val companyId: Long = 0L,
    val companyName: String = ""
)
