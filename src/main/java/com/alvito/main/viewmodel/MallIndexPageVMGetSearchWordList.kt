/*
 * Fetches search word suggestions using the caller's query map and always emits a ReplyWordList
 * effect, with a null list on failure.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils

import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.model.mall.SearchWordListBean

import java.util.ArrayList
import java.util.HashMap

/**
 * desc   : getSearchWordList
 */
class MallIndexPageVMGetSearchWordList(
    private val map: HashMap<String, Any>,
    private val vm: MallIndexPageVM
) {

    suspend fun run() {
        // Stays null when the request fails or the response code is not "200"
        var list: ArrayList<SearchWordListBean>? = null
        // runCatching swallows any failure, so the effect below is still emitted.
        kotlin.runCatching {
            val responseX = MainApi.getSerVice().getSearchWordList(map)
            // The null check on responseX allows its body to be read without a safe call.
            if (TextUtils.equals(responseX?.code, "200") && responseX != null) {
                list = responseX.body
            }
        }
        vm.setUiEffect(MallIndexPageEffect.ReplyWordList(list))
    }
}
