/*
 * Loads a list of AllMdModel for a given type from MainApi and exposes it as LiveData.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.home.AllMdModel

class MainAllVM : XViewModel() {
    //获取首页明细
    fun getKingKongList(type: Int): LiveData<List<AllMdModel>?> =
        liveData {
            try {
                // The response goes through toastHandle and is emitted; any exception shows an
                // error toast and emits null, so observers must handle null.
                val response = MainApi.serVice.getKingKongList(type)
                val resp = toastHandle(response)
                emit(resp)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
}
