/*
 * Requests for a flow detail by id; the card variant also carries a cardId.
 */
package com.alvito.module.wallet.effect

sealed class EarmarkBillDetailsEvent {

    data class FetchBillFlowDetail(val id: Long): EarmarkBillDetailsEvent()

    data class FetchCardFlowDetail(val id: Long, val cardId: Long): EarmarkBillDetailsEvent()

}
