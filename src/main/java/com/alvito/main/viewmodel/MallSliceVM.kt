/*
 * Loads one page of mall goods for a category and gives it to the UI as LiveData. The YViewModel
 * state/event contract is stubbed: initState returns a default MallSliceState and process ignores
 * every event. getShopGoods passes its filters to the service, unwraps the reply with resultHandle
 * and emits the result, or emits null after an error toast.
 */
package com.alvito.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallSliceEffect
import com.alvito.main.effect.MallSliceEvent
import com.alvito.main.effect.MallSliceState
import com.alvito.main.model.mall.MallGoodsList

class MallSliceVM : YViewModel<MallSliceState, MallSliceEffect, MallSliceEvent>() {
    override fun initState(): MallSliceState {
        return MallSliceState()
    }

    override fun process(ev: MallSliceEvent) {
    }

    fun getShopGoods(
        ctx: Context,
        cateGoryId: String,
        page: Int,
        rows: Int,
        cityId: Long,
        categoryType: String?,
        sortField: Int?,
        recommendType: Int?,
        generalTemplate: Boolean?
    ): LiveData<MallGoodsList?> {
        // Each call builds a new LiveData, and its request starts once that LiveData is observed.
        return liveData {
            try {
                val data =
                    MainApi.getSerVice().getShopGoods(
                        cateGoryId,
                        page,
                        rows,
                        cityId,
                        categoryType,
                        sortField,
                        recommendType,
                        generalTemplate
                    ).resultHandle()
                emit(data)
            } catch (e: Exception) {
                showErrorToast(e)
                // Observers get null on any Exception, so null means the request failed.
                emit(null)
            }
        }
    }
}
