/*
 * Wraps the ranking entries in listObj, a mutable ArrayList.
 */
package com.alvito.module.wallet.model

data class InspireRankingModel(
    val listObj: ArrayList<InspireRankingData>
)
