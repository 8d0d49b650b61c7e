/*
 * Welfare card detail event asking for one card by its Long id.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCardDetailEvent {
    data class FetchCardDetail(val cardId: Long) : WelfareCardDetailEvent()
}
