/*
 * Fetches wallet balance data for screens by wrapping WalletApi calls in liveData builders, which
 * start the request once the returned LiveData gets an active observer. Each response passes
 * through toastHandle and is cast to the model type. Any exception, including a failed cast, goes
 * to showErrorToast and becomes one null emission, so observers must read null as failure.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.model.BalanceFlowPageModel

class AccountBalanceVM : XViewModel() {
    /** 获取余额账户信息 */
    fun getAccountInfo(): LiveData<BalanceAccountInfo?> = liveData {
        try {
            val result = WalletApi.get().getAccountInfos()
            emit(toastHandle(result) as BalanceAccountInfo?)
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast(e)
            emit(null)
        }
    }

    /** 获取储值余额账户信息 */
    fun getBalanceAccountInfo(): LiveData<BalanceAccountInfo?> = liveData {
        try {
            val result = WalletApi.get().getBalanceAccountInfo()
            emit(toastHandle(result) as BalanceAccountInfo?)
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast(e)
            emit(null)
        }
    }

    /** 获取余额流水 */
    fun getAccountBalanceFlow(param: HashMap<String, Any>): LiveData<BalanceFlowPageModel?> = liveData {
        try {
            // Every call of this method builds a new LiveData, so each page or filter change
            // issues its own request with param passed on unchanged.
            val result = WalletApi.get().getAccountBalanceFlow(param)
            emit(toastHandle(result) as BalanceFlowPageModel?)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
            e.printStackTrace()
        }
    }
}
