/*
 * A budget grouping; every field has a default, and only userAccountList is var, so callers may
 * replace it later.
 */
package com.alvito.module.wallet.model

data class MultipleBudgetUserAccount constructor(
        val budgetShowName: String? = null,
        val platformMode: Int = 0,
        val sort: Int = 0,
        val url: String? = null,
        val unionCode: String? = null,
        val unionId: Int? = null,
        val pageCode: String? = null,
        var userAccountList: ArrayList<BalanceAccountInfo>? = null
)
