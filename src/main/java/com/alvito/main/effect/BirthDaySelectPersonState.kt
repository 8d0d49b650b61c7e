/*
 * Data for the birthday selection screen: the keyword, paging counters and delete-icon visibility.
 * Two of the fields are mutable vars.
 */
package com.alvito.main.effect

data class BirthDaySelectPersonState(
    val keywordValue: String? = "",
    val hasKeyword: Boolean = false,
    val serverTotalCount: Int = 0,
    val currentPage: Int = 1,
    var pageTotalCount: Int = 0,
    var ivDeleteIconVisible: Boolean = false
)
