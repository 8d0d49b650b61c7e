/*
 * Loads welfare card lists for a screen through two LiveData fetches, one per WalletApi endpoint,
 * each filtered by a status value passed straight through. Each fetch starts when its LiveData
 * gets an active observer, runs the call through resultHandle and emits one value. On an exception
 * it shows an error toast and emits null, so observers must treat null as the failure case.
 */
package com.alvito.module.wallet.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.WelfareCardSliceEffect
import com.alvito.module.wallet.effect.WelfareCardSliceEvent
import com.alvito.module.wallet.effect.WelfareCardSliceState
import com.alvito.module.wallet.model.WelfareCardModel
import com.alvito.module.wallet.model.WelfareCardNewModel

import java.util.ArrayList

class WelfareCardSliceVM : YViewModel<WelfareCardSliceState, WelfareCardSliceEffect, WelfareCardSliceEvent>() {
    override fun initState() = WelfareCardSliceState()
    fun getCardBalance(ctx: Context, status: Int): LiveData<ArrayList<WelfareCardModel>?> =
        liveData {
            try {
                emit(resultHandle(WalletApi.get().getCardBalance(status)))
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }

    /**
     * 新版【获取优购劵】
     */
    fun getWelfareCardNewList(ctx: Context, status: Int): LiveData<ArrayList<WelfareCardNewModel>?> =
        liveData {
            try {
                emit(resultHandle(WalletApi.get().getWelfareCardNewList(status)))
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }


    /**
     * No event is handled here, so data reaches the screen only through the two LiveData methods.
     */
    override fun process(ev: WelfareCardSliceEvent) {
    }
}
