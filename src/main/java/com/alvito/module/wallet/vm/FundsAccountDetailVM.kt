/*
 * Loads a funds account's detail and then its channels for the detail screen. A
 * GetAccountInfoEvent launches the detail request. If that request does not throw, a second
 * coroutine fetches the channels on its own. A failed detail request therefore means the channels
 * are never requested. Both results reach the view only through effects.
 */
package com.alvito.module.wallet.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.FundsAccountDetailEffect
import com.alvito.module.wallet.effect.FundsAccountDetailEvent
import com.alvito.module.wallet.effect.FundsAccountDetailState
import com.alvito.module.wallet.model.DetailBalanceAccountInfo
import kotlinx.coroutines.launch

class FundsAccountDetailVM : YViewModel<FundsAccountDetailState, FundsAccountDetailEffect, FundsAccountDetailEvent>() {
    override fun initState(): FundsAccountDetailState {
        return FundsAccountDetailState()
    }

    override fun process(ev: FundsAccountDetailEvent) {
        when (ev) {
            is FundsAccountDetailEvent.GetAccountInfoEvent -> {
                getAccountDetail(ev.accountId, ev.customerNo)
            }

            else -> {
                Log.e("", "")
            }
        }
    }

    /**
     * accId and customerNo may be null. Null entries stay in the map, which is then cast to the
     * non-null value type that the API call declares.
     */
    private fun getAccountDetail(accId: Long?, customerNo: Long?) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any?>()
            map["accountId"] = accId
            map["customerNo"] = customerNo
            map["companyId"] = UserManager.manager.user.companyId
            map["userId"] = UserManager.manager.user.userId
            try {
                val response = WalletApi.get()
                    .getAccountDetailNew(map as HashMap<String, Any>)
                val info = resultHandle(response) as DetailBalanceAccountInfo?
                if (info != null) {
                    setUiEffect(FundsAccountDetailEffect.TotalAccountInfoEffect(info))
                }
                // Channels are requested separately once the account detail has loaded
                getChannels(accId, customerNo)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the error is shown as a toast and loading is hidden. No channel
                // request is made on this path.
                showErrorToast(e)
                setUiEffect(FundsAccountDetailEffect.HideLoadingEffect)
            }
        }
    }

    /**
     * Long.MAX_VALUE in either id is turned into null before sending. For example, accountId =
     * Long.MAX_VALUE goes out as a null accountId, while customerNo passes through unchanged.
     */
    private fun getChannels(accountId: Long?, customerNo: Long?) {
        viewModelScope.launch {
            try {
                val map = hashMapOf<String, Any?>()
                map["accountId"] = if (accountId == Long.MAX_VALUE) null else accountId
                map["cityId"] = UserManager.manager.user.currentCityId
                map["customerNo"] = if (customerNo == Long.MAX_VALUE) null else customerNo
                val response = WalletApi.get()
                    .getAccountChannelInfo(map as HashMap<String, Any>)
                val list = resultHandle(response)
                // This effect is sent even when the list is null. The exception path also sends
                // null, so the view gets a SetChannelsEffect after every request, with null both
                // for a null result and for a failure.
                setUiEffect(FundsAccountDetailEffect.SetChannelsEffect(list))
            } catch (e: Exception) {
                setUiEffect(FundsAccountDetailEffect.SetChannelsEffect(null))
            }
        }
    }
}
