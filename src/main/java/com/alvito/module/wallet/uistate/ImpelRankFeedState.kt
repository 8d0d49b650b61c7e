/*
 * Holds the rank feed's paging position, which starts at page one.
 */
package com.alvito.module.wallet.uistate

data class ImpelRankFeedState(
    val page: Int = 1,
)
