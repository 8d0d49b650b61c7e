/*
 * Turns a FetchBalance event into a request for a card's balance flow and reports the outcome as a
 * one-shot effect rather than a state change. process sends the event to fetchBalance, which packs
 * cardId, monthTime and recordType into a request map and calls the wallet API on viewModelScope.
 * Both outcomes emit ReplyBalance tagged with the cardId.
 */
package com.alvito.module.wallet.ui.fragment

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.bean.WelfareCardFlowResult
import com.alvito.module.wallet.effect.WelfareCardStatementEffect
import com.alvito.module.wallet.effect.WelfareCardStatementEvent
import com.alvito.module.wallet.effect.WelfareCardStatementState
import kotlinx.coroutines.launch

class WelfareCardStatementVM :
    YViewModel<WelfareCardStatementState, WelfareCardStatementEffect, WelfareCardStatementEvent>() {
    override fun initState(): WelfareCardStatementState = WelfareCardStatementState()

    override fun process(ev: WelfareCardStatementEvent) {
        when (ev) {
            is WelfareCardStatementEvent.FetchBalance -> {
                fetchBalance(ev.cardId, ev.monthTime, ev.recordType)
            }
        }
    }

    private fun fetchBalance(cardId: Long, monthTime: String, recordType: Int) {
        var map = HashMap<String, Any>()
        map["cardId"] = cardId
        map["monthTime"] = monthTime
        map["recordType"] = recordType
        viewModelScope.launch {
            // Any exception inside this block goes to onFailure, including a failed cast of the
            // handled result.
            runCatching {
                WalletApi.get().getCardBalanceFlowList(map).resultHandle() as WelfareCardFlowResult
            }.onSuccess {
                setUiEffect(WelfareCardStatementEffect.ReplyBalance(it?.listObj, cardId))
            }.onFailure {
                // On failure the view model still replies, with a null list, so the receiver is
                // not left waiting; the cardId ties the reply to its request.
                setUiEffect(WelfareCardStatementEffect.ReplyBalance(null, cardId))
            }
        }
    }
}
