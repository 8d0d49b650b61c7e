/*
 * Loads wallet account data for a list screen and reports it to the UI as one-off effects. process
 * turns each event into a coroutine in viewModelScope. One event fetches a total-account summary.
 * The other fetches two balance lists from the same endpoint that differ only in amtFlag. Each
 * response passes through resultHandle before it is wrapped in an effect, and a failure is printed
 * and shown as an error toast.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.FundsAccountListEffect
import com.alvito.module.wallet.effect.FundsAccountListEvent
import com.alvito.module.wallet.effect.FundsAccountListState
import com.alvito.module.wallet.model.FundsBalanceModel
import com.alvito.module.wallet.model.WalletAccountInfo
import kotlinx.coroutines.launch

class FundsAccountListVM : YViewModel<FundsAccountListState, FundsAccountListEffect, FundsAccountListEvent>() {

    override fun initState(): FundsAccountListState = FundsAccountListState()

    override fun process(ev: FundsAccountListEvent) {
        when (ev) {
            is FundsAccountListEvent.GetAccountInfoEvent -> getAccountInfo()
            is FundsAccountListEvent.TotalAccountInfoEvent -> getTotalAccount()
        }
    }

    private fun getTotalAccount() {
        viewModelScope.launch {
            try {
                val response = WalletApi.get().getTotalAccount()
                // Only a non-null result is forwarded; a null one sends no effect, so the UI keeps
                // what it had.
                var model: WalletAccountInfo? = resultHandle(response)
                model?.let {
                    setUiEffect(FundsAccountListEffect.TotalAccountInfoEffect(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorToast(e)
            }
        }
    }

    private fun getAccountInfo() {
        viewModelScope.launch {
            // Loading stays shown across both requests and is hidden only once, either before the
            // second result is sent or in the catch block.
            setUiEffect(FundsAccountListEffect.ShowLoadingEffect)
            try {
                val map1 = HashMap<String, Any>()
                map1["amtFlag"] = 1
                map1["cityId"] = UserManager.getManager().getUser().currentCityId
                val response1 = WalletApi.get().getNewAccountInfo(map1)
                val data1: ArrayList<FundsBalanceModel>? =
                    resultHandle(response1)
                // The amtFlag 1 list is sent right away, even when it is null, so the UI has it
                // even if the second request then fails.
                setUiEffect(FundsAccountListEffect.AccountInfoEffect(false, data1))

                val map2 = HashMap<String, Any>()
                map2["amtFlag"] = 0
                map2["cityId"] = UserManager.getManager().getUser().currentCityId
                val response2 = WalletApi.get().getNewAccountInfo(map2)
                val data2: ArrayList<FundsBalanceModel>? =
                    resultHandle(response2)
                setUiEffect(FundsAccountListEffect.HideLoadingEffect)
                setUiEffect(FundsAccountListEffect.AccountInfoEffect(true, data2))
            } catch (e: Exception) {
                setUiEffect(FundsAccountListEffect.HideLoadingEffect)
                e.printStackTrace()
                showErrorToast(e)
            }
        }
    }
}
