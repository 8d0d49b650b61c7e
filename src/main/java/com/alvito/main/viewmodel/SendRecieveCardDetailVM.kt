/*
 * Loads a thank card's detail and its summary, and sends a thumb action, each as a LiveData that
 * emits once from a coroutine. A thrown exception is passed to showErrorToast with true and
 * becomes a null or false emission.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.PraiseCardDetailVO
import com.alvito.main.model.card.CardSummaryInfoModel

class SendRecieveCardDetailVM : XViewModel() {

    /**
     * A null id is passed to the API unchanged.
     */
    fun cardDetail(id: Long?) = liveData<PraiseCardDetailVO?> {
        try {
            val response = MainApi.serVice.thankCardDetail(id)
            emit(toastHandle(response))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    fun cardSummaryInfo(id: Long?): LiveData<CardSummaryInfoModel?> {
        val map = HashMap<String, Any?>()
        map["userThankCardId"] = id
        return liveData {
            try {
                val response = MainApi.serVice.cardSummaryInfo(id)
                emit(toastHandle(response))
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }

    fun actionThumb(id: Long?) = liveData {
        try {
            val response = MainApi.serVice.actionThumb(id)
            // The result of toastHandle is ignored, so true is emitted whenever nothing throws.
            toastHandle(response)
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(false)
        }
    }
}
