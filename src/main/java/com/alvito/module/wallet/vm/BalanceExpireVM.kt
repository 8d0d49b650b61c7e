/*
 * Loads the soon-to-expire balance entries through WalletApi inside a liveData builder, casting
 * the toastHandle output to a list of BalanceExpireModel.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.BalanceExpireModel

class BalanceExpireVM : XViewModel() {

    /** 获取即将过期流水 */
    fun getWillExpireList(param: HashMap<String, Any>): LiveData<ArrayList<BalanceExpireModel>?> = liveData {
        try {
            val result = WalletApi.get().getWillExpireList(param)
            emit(toastHandle(result) as ArrayList<BalanceExpireModel>?)
        } catch (e: Exception) {
            showErrorToast(e)
            // Unlike the other view model, this catch does not print the stack trace; observers
            // only get null.
            emit(null)
        }
    }
}
