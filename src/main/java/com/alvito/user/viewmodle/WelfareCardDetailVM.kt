/*
 * Fetches a card's balance flow page by passing the caller's parameter map to getCardBalanceFlow
 * inside a liveData block. It emits the toastHandle result, or shows an error toast and emits null
 * when the call throws.
 */
package com.alvito.user.viewmodle

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.model.BalanceFlowPageModel

class WelfareCardDetailVM : XViewModel() {
    fun getCardBalanceFlow(ctx: Context, param: HashMap<String, Any?>): LiveData<BalanceFlowPageModel?> {
        return liveData {
            try {
                emit(
                    toastHandle(
                        UserApi.serVice
                            .getCardBalanceFlow(param as HashMap<String, Any>)
                    )
                )
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }
}
