/*
 * Holds mutable paging counters that start at page 1 with zero total items.
 */
package com.alvito.baifude.mod.getcolleague.effect

data class DepartChooseColleagueState(
    var mCurrentPage: Int = 1,
    var mTotalItems : Int = 0
)
