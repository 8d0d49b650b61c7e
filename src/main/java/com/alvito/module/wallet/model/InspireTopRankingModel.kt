/*
 * Groups ranking entries with an integer rank type; both fields are read-only.
 */
package com.alvito.module.wallet.model

data class InspireTopRankingModel(
    val list: List<InspireTopRankingData>,
    val rankType: Int
)
