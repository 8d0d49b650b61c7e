/*
 * Wraps two MainApi calls in liveData builders: one fetches comment labels, the other sends a card
 * id with the selected label ids. Failures go to showErrorToast and then emit null or false.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.card.CommentLabelModel

class CardCommentBottomVM : XViewModel() {

    fun commentLabel(): LiveData<ArrayList<CommentLabelModel>?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.commentLabel()))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    fun addComment(cardId: Long?, labels: ArrayList<Long>): LiveData<Boolean> {
        // Keys are the request field names; a null cardId is still stored, since the map accepts
        // nullable values.
        val param = HashMap<String, Any?>()
        param["userThankCardId"] = cardId
        param["commentLabelIds"] = labels
        return liveData {
            try {
                toastHandle(MainApi.serVice.cardAddComment(param))
                emit(true)
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(false)
            }
        }
    }
}
