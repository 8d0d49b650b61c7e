/*
 * Fetches praise-ranking data for the UI as LiveData: a paged ranking list and the result of
 * praiseMyRankingInfo. Both methods make one service call inside a liveData block and unwrap the
 * reply with toastHandle. On any Exception they show an error toast and emit null.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.PraiseRankPageResult
import com.alvito.main.model.PraiseRankingInfo
import java.util.HashMap

class PraiseRankSliceVM : XViewModel() {

    //好评榜数据
    fun rankingInfo(rankingType: String, page: Int): LiveData<PraiseRankPageResult?> {
        val params = HashMap<String, Any>()
        params["currentPage"] = page
        // The page size is fixed at 20, so only the page number and the ranking type change
        // between calls.
        params["itemsPerPage"] = 20
        params["rankingType"] = rankingType
        return liveData {
            try {
                val data = toastHandle(MainApi.getSerVice().praiseRankingInfo(params))
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }

    //我的排行
    fun myRankingInfo(rankingType: String): LiveData<PraiseRankingInfo?> {
        return liveData {
            try {
                val data = toastHandle(MainApi.getSerVice().praiseMyRankingInfo(rankingType))
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e, true)
                emit(null)
            }
        }
    }
}
