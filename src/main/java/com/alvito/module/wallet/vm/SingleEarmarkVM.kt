/*
 * Fetches wallet account details and balance flow pages through WalletApi, each wrapped in a
 * coroutine-backed LiveData. Each request runs once that LiveData gains an active observer. The
 * response passes through toastHandle and its result is emitted. On any exception an error toast
 * is shown and null is emitted, so observers must treat null as failure.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.model.BalanceFlowPageModel

class SingleEarmarkVM : XViewModel() {

    fun getAccountDetail(accId: Long?, customerNo: Long?): LiveData<BalanceAccountInfo?> {
        // Built at call time, before the live data starts
        val params = HashMap<String, Any?>().apply {
            put("accountId", accId)
            put("customerNo", customerNo)
            put("companyId", UserManager.getManager().user.companyId)
            put("userId", UserManager.getManager().user.userId)
        }
        return liveData {
            try {
                val response = WalletApi.get().getAccountDetail(params as HashMap<String, Any>)
                val model = toastHandle(response)
                emit(model)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    /**
     * The caller's map is captured by reference and read only when the block runs, so changes made
     * before then reach the request.
     */
    fun getAccountBalanceFlow(param: HashMap<String, Any?>): LiveData<BalanceFlowPageModel?> = liveData {
        try {
            val response = WalletApi.get().getAccountBalanceFlow(param as HashMap<String, Any>)
            val model = toastHandle(response)
            emit(model)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

}
