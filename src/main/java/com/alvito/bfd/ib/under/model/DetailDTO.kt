/*
 * One entry of the DetailDTO list in BudgetCompanyInfoModel; every field has a default, so it
 * builds with no arguments.
 */
package com.alvito.bfd.ib.under.model

data class DetailDTO(
    var accountBalance: Double? = null,
    val budgetShowName: String? = null,
    var cardQty: Int? = null,
    val pageCode: String? = null,
    val platformMode: Int? = null,
    val sort: Int? = null,
    val unionCode: String? = null,
    val unionId: Int? = null,
    val unionName: String? = null,
    val url: String? = null,
    var eyeIsOpen: Boolean = true,
    var isShowDefaultIcon: Boolean = false,
    var isSelected: Boolean = false,
)
