/*
 * Fetches a single red envelope's detail by id when FetchRedEnvelopeDetail arrives and passes it
 * to the view as a ReplayRedEnvelopeDetail effect; process ignores every other event.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.RedEnvelopeOpenedEffect
import com.alvito.module.wallet.effect.RedEnvelopeOpenedEvent
import com.alvito.module.wallet.effect.RedEnvelopeOpenedState
import com.alvito.module.wallet.model.RedEnvelopeDetailModel
import kotlinx.coroutines.launch

class RedEnvelopeOpenedVM : YViewModel<RedEnvelopeOpenedState, RedEnvelopeOpenedEffect, RedEnvelopeOpenedEvent>() {
    override fun initState(): RedEnvelopeOpenedState {
        return RedEnvelopeOpenedState()
    }

    override fun process(ev: RedEnvelopeOpenedEvent) {
        when (ev) {
            is RedEnvelopeOpenedEvent.FetchRedEnvelopeDetail -> getRedEnvelopeDetail(ev.id)
            else -> {}
        }
    }

    private fun getRedEnvelopeDetail(id: String) {
        viewModelScope.launch {
            runCatching {
                // The resultHandle output is cast to a nullable model, so an API exception or a
                // failed cast both go to onFailure.
                resultHandle(WalletApi.get().getRedEnvelopeDetail(id)) as RedEnvelopeDetailModel?
            }.onSuccess {
                // A null model sends no effect and no error.
                it?.let { model ->
                    setUiEffect(RedEnvelopeOpenedEffect.ReplayRedEnvelopeDetail(model))
                }
            }.onFailure {
                // Any failure shows an error toast, and no effect is sent.
                it.showErrorToast()
            }
        }
    }
}
