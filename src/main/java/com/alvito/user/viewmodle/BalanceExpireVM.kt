/*
 * Fetches the list of balances about to expire as a liveData that emits the toastHandle result, or
 * shows an error toast and emits null when the call throws.
 */
package com.alvito.user.viewmodle

import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.model.BalanceExpireModel

import java.util.ArrayList

class BalanceExpireVM : XViewModel() {
    fun getWillExpireList() = liveData<ArrayList<BalanceExpireModel>?> {
        try {
            val willExpireList = UserApi.serVice.getWillExpireList()
            val handle = toastHandle<ArrayList<BalanceExpireModel>>(willExpireList)
            emit(handle)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }


}
