/*
 * Wraps three MainApi calls in liveData builders: two mark a comment or a thumb as read by id, and
 * one fetches task message tips. Each block runs when its LiveData becomes active, and an
 * exception emits false or null after showErrorToast.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.TaskMessageTipsModel

class CardCommentLikeRecieveVM : XViewModel() {

    fun commentRead(id: Long?): LiveData<Boolean> = liveData {
        try {
            toastHandle(MainApi.serVice.commentRead(id))
            // The response value is discarded, so true only means toastHandle returned without
            // throwing.
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(false)
        }
    }

    fun thumbRead(id: Long?): LiveData<Boolean> = liveData {
        try {
            toastHandle(MainApi.serVice.thumbRead(id))
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(false)
        }
    }

    fun getTaskMessageTips(): LiveData<TaskMessageTipsModel?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.getTaskMessageTips()))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }
}
