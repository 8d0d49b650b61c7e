/*
 * Loads the payment channels of one funds account for the channel screen. A GetChannels event
 * sends a request from viewModelScope, with a show-loading effect before it and a hide-loading
 * effect after it. The result reaches the view only as an effect, never as state.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.FundsAccountChannelEffect
import com.alvito.module.wallet.effect.FundsAccountChannelEvent
import com.alvito.module.wallet.effect.FundsAccountChannelState
import kotlinx.coroutines.launch

class FundsAccountChannelVM : YViewModel<FundsAccountChannelState, FundsAccountChannelEffect, FundsAccountChannelEvent>() {
    override fun initState(): FundsAccountChannelState {
        return FundsAccountChannelState()
    }

    override fun process(ev: FundsAccountChannelEvent) {
        when (ev) {
            is FundsAccountChannelEvent.GetChannels -> {
                getChannels(ev.accountId)
            }
        }
    }

    /**
     * Hide-loading is sent on both the success path and the exception path, so each show-loading
     * sent here is matched by one hide-loading once the request ends.
     */
    private fun getChannels(accountId: Long) {
        setUiEffect(FundsAccountChannelEffect.ShowLoadingEffect)
        viewModelScope.launch {
            try {
                val map = hashMapOf<String, Any>()
                map["accountId"] = accountId
                map["cityId"] = UserManager.manager.user.currentCityId
                // customerNo gets the same value as accountId here, while the detail screen sends
                // a separate customer number.
                map["customerNo"] = accountId
                map["amtFlag"] = 1
                map["companyId"] = UserManager.manager.user.companyId
                val response = WalletApi.get()
                    .getAccountChannelInfo(map)
                val list = resultHandle(response)
                setUiEffect(FundsAccountChannelEffect.HideLoadingEffect)
                // When resultHandle gives null, no channel effect is sent, so the view keeps
                // whatever list it showed before.
                if (list != null) {
                    setUiEffect(FundsAccountChannelEffect.SetChannelsEffect(list))
                }
            } catch (e: Exception) {
                setUiEffect(FundsAccountChannelEffect.HideLoadingEffect)
            }
        }
    }
}
