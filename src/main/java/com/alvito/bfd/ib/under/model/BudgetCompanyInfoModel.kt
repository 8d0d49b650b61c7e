/*
 * Budget summary data: a nullable balance status, platform mode and a replaceable list of
 * DetailDTO entries.
 */
package com.alvito.bfd.ib.under.model

data class BudgetCompanyInfoModel(
    val accountBalanceStatus: Int? = null,
    var detailDTOList: ArrayList<DetailDTO>? = null,
    val platformMode: Int? =null
)
