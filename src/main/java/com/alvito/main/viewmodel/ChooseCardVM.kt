/*
 * Fetches one page of thank-card categories, 30 per page, through MainApi.serVice as LiveData,
 * emitting toastHandle's result, or null after an error toast if the request throws.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.ThankCardCategoryResult

class ChooseCardVM: XViewModel() {

    fun selectThankCardList(page: Int): LiveData<ThankCardCategoryResult?> {
        return liveData {
            try {
                val result = MainApi.serVice.selectThankCardList(page, 30)
                toastHandle(result).let { emit(it) }
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }
}
