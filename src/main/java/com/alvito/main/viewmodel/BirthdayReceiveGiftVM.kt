/*
 * Loads one birthday gift's detail as LiveData and supplies the state hooks that its YViewModel
 * base requires. giftQueryDetail builds a fresh liveData block on each call, which runs once
 * observed. It emits the resultHandle output, or shows an error toast and emits null if the
 * request or handling throws. process ignores effects apart from an empty log.
 */
package com.alvito.main.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.BirthdayReceiveEffect
import com.alvito.main.effect.BirthdayReceiveEvent
import com.alvito.main.effect.BirthdayReceiveState
import com.alvito.main.model.BirthdayGiftPopupVO

/**
 * Description: 生日礼物详情
 */
class BirthdayReceiveGiftVM : YViewModel<BirthdayReceiveState, BirthdayReceiveEvent, BirthdayReceiveEffect>() {
    fun giftQueryDetail(id: Long): LiveData<BirthdayGiftPopupVO?>{
        return liveData {
            try {
                val result = MainApi.serVice.giftQueryDetail(id)
                val data = resultHandle(result)
                emit(data)
            }catch (e: Exception){
                showErrorToast(e)
                emit(null)
            }
        }
    }

    override fun initState(): BirthdayReceiveState {
        return BirthdayReceiveState()
    }

    override fun process(ev: BirthdayReceiveEffect) {
        Log.i("", "")
    }
}
