/*
 * Backs the wallet home screen by loading wallet info as LiveData. The event handler only logs,
 * and the state starts at its default.
 */
package com.alvito.module.wallet.vm

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.WalletIndexEffect
import com.alvito.module.wallet.effect.WalletIndexEvent
import com.alvito.module.wallet.effect.WalletIndexState
import com.alvito.module.wallet.model.WalletInfoResult

class WalletIndexVM : YViewModel<WalletIndexState, WalletIndexEffect, WalletIndexEvent>() {

    /**
     * Each call builds a new LiveData whose request runs once it is observed. On failure a toast
     * is shown and null is emitted, so observers still receive a value.
     */
    fun wallet(): LiveData<WalletInfoResult?> = liveData {
        try {
            val result = WalletApi.get().wallet()
            emit(resultHandle(result) as WalletInfoResult?)
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }


    override fun process(ev: WalletIndexEvent) {
        Log.i("process", "WalletIndexEvent")
    }
    override fun initState(): WalletIndexState = WalletIndexState()
}
