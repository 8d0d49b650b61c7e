/*
 * Wraps two MainApi message calls, a paged list fetch and a read update, each as a LiveData that
 * emits one value from a coroutine; failures show an error toast.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.MessageModel

import java.util.HashMap

class MessageVm:XViewModel() {
    fun getMessageList(currentPage: Int, itemsPerPage: Int = 10): LiveData<MessageModel?> = liveData {
        try {
            // The page number and page size are sent as string entries, and itemsPerPage defaults
            // to 10.
            val map = hashMapOf<String, String>()
            map["currentPage"] = currentPage.toString()
            map["itemsPerPage"] = itemsPerPage.toString()
            val response = MainApi.serVice.getMessageList(map)
            val resp = toastHandle(response)
            emit(resp)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    fun readMessage(map: HashMap<String,String>): LiveData<Boolean> = liveData {
        try {
            val response = MainApi.serVice.readMessage(map)
            // toastHandle's result is discarded, and true is emitted whenever no exception is
            // thrown.
            toastHandle(response, false)
            emit(true)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(false)
        }
    }
}
