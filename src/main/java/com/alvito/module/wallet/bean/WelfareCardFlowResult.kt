/*
 * Read-only paging result: a list of CardFlowMonthResult plus currentPage, itemsPerPage and total
 * counts.
 */
package com.alvito.module.wallet.bean

data class WelfareCardFlowResult(
    val currentPage: Long,
    val itemsPerPage: Long,
    val listObj: ArrayList<CardFlowMonthResult>,
    val total: Long
)
