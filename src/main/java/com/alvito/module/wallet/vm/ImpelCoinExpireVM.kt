/*
 * Exposes the soon-to-expire balance list as LiveData whose request runs once the LiveData becomes
 * active. Each call builds a new LiveData, and with it a new request.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.BalanceExpireModel

class ImpelCoinExpireVM: XViewModel() {

    fun getWillExpireList(): LiveData<ArrayList<BalanceExpireModel>?> = liveData {
        try {
            val response = WalletApi.get().getWillExpireList(3)
            val list:ArrayList<BalanceExpireModel>? = toastHandle(response)
            emit(list)
        } catch (e: Exception){
            showErrorToast(e)
            // Emitting null on failure means observers still receive a value when the request
            // throws.
            emit(null)
        }
    }
}
