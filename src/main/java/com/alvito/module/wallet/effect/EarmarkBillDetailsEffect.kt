/*
 * Effects that return a fetched flow detail. Both subclasses carry the same model type, so only
 * the subclass tells a bill result from a card result.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.BalanceFlowDetailModel

sealed class EarmarkBillDetailsEffect {

    data class ReplayBillFlowDetail(
        val result: BalanceFlowDetailModel
    ): EarmarkBillDetailsEffect()

    data class ReplayCardFlowDetail(
        val result: BalanceFlowDetailModel
    ): EarmarkBillDetailsEffect()

}
