/*
 * Turns a FetchCardDetail event into a request for one welfare card's detail and delivers the
 * result as a one-shot ReplyCardDetail effect. The request runs in viewModelScope and uses the
 * user's current city.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope

import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.WelfareCardDetailEffect
import com.alvito.module.wallet.effect.WelfareCardDetailEvent
import com.alvito.module.wallet.effect.WelfareCardDetailState

import kotlinx.coroutines.launch

class WelfareCardDetailVM :
    YViewModel<WelfareCardDetailState, WelfareCardDetailEffect, WelfareCardDetailEvent>() {
    override fun initState(): WelfareCardDetailState {
        return WelfareCardDetailState()
    }

    override fun process(ev: WelfareCardDetailEvent) {

        when (ev) {
            is WelfareCardDetailEvent.FetchCardDetail -> {
                fetchCardDetail(ev.cardId)
            }
        }
    }

    private fun fetchCardDetail(cardId: Long) {
        // The city is read when the event is processed, before the coroutine starts.
        val cityId = UserManager.manager.user.currentCityId
        viewModelScope.launch {
            // Any exception from the call or from resultHandle is caught, getOrNull turns it into
            // null, and no effect is sent, so the screen gets no reply on failure.
            runCatching {
                WalletApi.get()
                    .getCardDetail(cardId, cityId)
                    .resultHandle()
            }
                .getOrNull()
                ?.let {
                    setUiEffect(WelfareCardDetailEffect.ReplyCardDetail(it))
                }
        }
    }
}
