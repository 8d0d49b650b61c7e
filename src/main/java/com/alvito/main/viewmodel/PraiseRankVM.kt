/*
 * Wraps three MainApi service calls, each in its own liveData block. Each call's response goes
 * through toastHandle and the result is emitted. Any exception shows an error toast and emits
 * null, so observers get one value per collection whether the call succeeds or fails.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.card.CompanyCardVOResult

class PraiseRankVM : XViewModel() {

    fun companyThankCardList() = liveData {
        try {
            // The arguments 1 and 20 are fixed, so every call asks for the same request whatever
            // the caller wants.
            val responseX = MainApi.serVice.companyThankCardList(1, 20)
            // The unchecked-style cast throws ClassCastException if toastHandle returns another
            // type; the catch below turns that into an error toast and a null emission.
            val result = toastHandle(responseX) as CompanyCardVOResult?
            emit(result)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    /**
     * Same pattern as companyThankCardList but without a cast, so observers receive whatever type
     * toastHandle returns.
     */
    fun getTaskMessageTips() = liveData {
        try {
            val responseX = MainApi.serVice.getTaskMessageTips()
            val result = toastHandle(responseX)
            emit(result)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    fun queryDefaultRankingType() = liveData {
        try {
            val responseX = MainApi.serVice.queryDefaultRankingType()
            val result = toastHandle(responseX)
            emit(result)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

}
