/*
 * Loads the account balance and one page of balance flow records. Each getter returns a new
 * liveData whose block runs its UserApi.serVice call when observed and emits the toastHandle
 * result. On any exception it shows an error toast and emits null.
 */
package com.alvito.user.viewmodle

import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.model.AccountBalanceModel
import com.alvito.user.model.BalanceFlowPageModel

import java.util.HashMap

class AccountBalanceVM : XViewModel() {
    fun getAccountBalance() = liveData<AccountBalanceModel?>{
        try {
            val accountBalance = UserApi.serVice.getAccountBalance()
            val handle = toastHandle<AccountBalanceModel>(accountBalance)
            emit(handle)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    fun getAccountBalanceFlow(param: HashMap<String,Any?>) = liveData<BalanceFlowPageModel?>{
        try {
            // Generics are erased, so this cast is unchecked and null values in the map pass
            // through as they are.
            val balanceFlowPageModel = UserApi.serVice.getAccountBalanceFlow(param as HashMap<String, Any>)
            val handle = toastHandle<BalanceFlowPageModel>(balanceFlowPageModel)
            emit(handle)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }


}
