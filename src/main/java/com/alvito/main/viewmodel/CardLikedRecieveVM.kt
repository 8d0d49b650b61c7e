/*
 * Builds paged query maps and fetches pages of thumb and comment records for a user, optionally
 * narrowed to one card, through MainApi.serVice. Each call returns a new liveData block that runs
 * the suspend request when it becomes active. The response passes through toastHandle, and
 * whatever that returns is emitted. On any exception an error toast is shown and null is emitted
 * instead. The two methods share no state.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.card.PageRecieveCommentResult
import com.alvito.main.model.card.PageRecieveThumbResult

class CardLikedRecieveVM: XViewModel() {

    fun getCardThumbByPage(page: Int, userId: Long?, cardId: Long?): LiveData<PageRecieveThumbResult?> {
        val param = hashMapOf<String, Any?>(
            "currentPage" to page,
            "itemsPerPage" to 30,
            "userId" to userId,
        )
        // A null or negative cardId (for example -1) leaves userThankCardId out of the map, so the
        // request is not narrowed to a card; 0 and above are sent.
        if (cardId != null && cardId > -1) {
            param["userThankCardId"] = cardId
        }

        return liveData {
            try {
                val result = MainApi.serVice.getCardThumbByPage(param)
                toastHandle(result).let { emit(it) }
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }

    fun getCardCommentByPage(page: Int, userId: Long?, cardId: Long?): LiveData<PageRecieveCommentResult?> {
        val param = hashMapOf<String, Any?>(
            "currentPage" to page,
            "itemsPerPage" to 30,
            "userId" to userId,
        )
        if (cardId != null && cardId > -1) {
            param["userThankCardId"] = cardId
        }

        return liveData {
            try {
                val result = MainApi.serVice.getCardCommentByPage(param)
                toastHandle(result).let { emit(it) }
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }
}
