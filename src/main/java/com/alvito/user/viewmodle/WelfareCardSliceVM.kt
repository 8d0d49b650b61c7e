/*
 * Loads welfare card lists by status as LiveData for a screen to observe. Each method runs one
 * UserApi request when its LiveData becomes active and emits one value: the toastHandle result of
 * the response, or null after an error toast.
 */
package com.alvito.user.viewmodle

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.model.WelfareCardModel
import com.alvito.user.model.WelfareCardNewModel

class WelfareCardSliceVM : XViewModel() {
    /**
     * Each call builds a new LiveData, so calling again sends a fresh request instead of reusing
     * an earlier result.
     */
    fun getCardBalance(ctx: Context, status: Int): LiveData<ArrayList<WelfareCardModel>?> = liveData {
        try {
            val result =
                UserApi.serVice.getCardBalance(status)
            emit(toastHandle(result))
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    fun getWelfareCardNewList(ctx: Context, status: Int): LiveData<ArrayList<WelfareCardNewModel>?> = liveData {
        try {
            val result =
                    UserApi.serVice.getWelfareCardNewList(status)
            emit(toastHandle(result))
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }
}
