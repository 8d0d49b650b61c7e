/*
 * Holds mutable search state that starts at page 1, with zero counts and no keyword.
 */
package com.alvito.baifude.mod.getcolleague.effect

data class SearchColleagueState(
    var mCurrentPage: Int = 1,
    var mTotalItems : Int = 0,
    var mKeyword : String? = null,
    var ofOldCount: Int = 0
)
