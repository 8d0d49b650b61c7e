/*
 * Wraps MainApi.serVice requests for thank and praise cards and task tips as LiveData, using the
 * androidx liveData builder, so each call returns a fresh LiveData whose request starts once it
 * has an active observer. Each request's result goes through toastHandle before it is emitted. On
 * any exception the method shows an error toast and emits null, or false for the Boolean calls, so
 * observers get a value instead of a thrown error.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.ClassifyThankCardInfo
import com.alvito.main.model.PraiseCardDetailVO
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.card.PraiseCardResult
import com.alvito.main.model.card.ThumbCommentResultModel

class PersonalPraiseCardVM : XViewModel() {

    fun receiveThankCards(uid: Long): LiveData<ArrayList<ClassifyThankCardInfo>?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.receiveClassifyThankCards(uid)))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    // Pages are requested with a page size of 20
    fun listGive(userId: Long, currentPage: Int): LiveData<PraiseCardResult?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.thankCardListGive(userId, currentPage, 20)))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    /**
     * Same paging and page size as listGive, but for the cards the user received.
     */
    fun listReceive(userId: Long, currentPage: Int): LiveData<PraiseCardResult?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.thankCardListReceive(userId, currentPage, 20)))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    /**
     * The nullable id goes to the service unchecked, so a null id still sends a request.
     */
    fun cardDetail(id: Long?): LiveData<PraiseCardDetailVO?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.thankCardDetail(id)))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    fun countThumbAndComment(id: Long?): LiveData<ThumbCommentResultModel?> = liveData {
        try {
            emit(toastHandle(MainApi.serVice.countThumbAndComment(id)))
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(null)
        }
    }

    /**
     * toastHandle's return value is dropped, so true only means no exception was thrown, not that
     * the service reported success.
     */
    fun thumbRead(id: Long?): LiveData<Boolean> = liveData {
        try {
            toastHandle(MainApi.serVice.thumbRead(id))
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(false)
        }
    }

    fun commentRead(id: Long?): LiveData<Boolean> = liveData {
        try {
            toastHandle(MainApi.serVice.commentRead(id))
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e, true)
            emit(false)
        }
    }

    /**
     * Uses the same true/false outcome as thumbRead, so a thumb that failed inside toastHandle
     * without throwing still emits true.
     */
    fun actionThumb(id: Long?): LiveData<Boolean> = liveData {
        try {
            toastHandle(MainApi.serVice.actionThumb(id))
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
