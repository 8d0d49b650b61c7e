/*
 * Loads data for the incentive points screen as one-shot LiveData: a paged points record list and
 * the account balance. Each builder calls WalletApi, passes the response through toastHandle and
 * emits the cast result. Any exception shows an error toast and emits null, so observers must
 * treat null as failure.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.AccountBalanceModel
import com.alvito.module.wallet.model.ImpelCoinFlowResult

/**
 * 用户激励-积分页面
 */
class ImpelIndexVM : XViewModel() {

    /**
     * 获取积分记录
     * @param currentPage 页码
     */
    fun incentiveCurrencyFlow(currentPage: Int) = liveData<ImpelCoinFlowResult?> {
        try {
            //发送请求
            val response = WalletApi.get().incentiveCurrencyFlow(currentPage, 10)
            //toast
            val toastData = toastHandle(response)
            // If toastHandle returns a value of another type, the cast throws and the catch block
            // emits null instead.
            emit(toastData as ImpelCoinFlowResult?)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    /**
     * 获取账户余额
     */
    fun getAccountBalance() = liveData<AccountBalanceModel?> {
        try {
            //发送请求
            val response = WalletApi.get().getAccountBalance(3)
            //toast
            val toastData = toastHandle(response)
            emit(toastData as AccountBalanceModel?)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

}
