/*
 * Holds one page of birthday gifts, with paging counters and the overall total.
 */
package com.alvito.main.model

data class GiftModel (
    val currentPage: Int,
    val itemsPerPage: Int,
    val listObj: MutableList<BirthdayGift>,
    val total: Int
)
