/*
 * Serves the welfare card index screen: each of three events starts its own coroutine in
 * viewModelScope that calls WalletApi and answers with one UI effect. A response counts as success
 * only when its code is the string "0". Otherwise its errMsg is sent as ShowToast for the count
 * and company-type calls, and as HideLoadingToast for the expired-card switch. Exceptions become a
 * message through NetErrorAnalysis. The requests are independent, so their effects can arrive in
 * any order.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.common.model.InitConfigResult
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.WelfareCardIndexEffect
import com.alvito.module.wallet.effect.WelfareCardIndexEvent
import com.alvito.module.wallet.effect.WelfareCardIndexState
import com.alvito.module.wallet.model.WelfareCardNumModel

import kotlinx.coroutines.launch

class WelfareCardIndexVM :
    XViewModel<WelfareCardIndexState, WelfareCardIndexEffect, WelfareCardIndexEvent>() {
    override fun process(ev: WelfareCardIndexEvent) {
        when (ev) {
            is WelfareCardIndexEvent.FetchCardCount -> {
                getCardNum()
            }

            is WelfareCardIndexEvent.CardCompanyType -> {
                cardCompanyType()
            }

            is WelfareCardIndexEvent.FetchExpiredVisible -> {
                getExpiredVisible()
            }
        }
    }

    override fun initState(): WelfareCardIndexState {
        return WelfareCardIndexState()
    }

    /**
     * 获取福利卡数量
     */
    private fun getCardNum() {
        viewModelScope.launch {
            try {
                val result = WalletApi.get().getWelfareCardNum()
                val data = result?.data
                // TextUtils.equals returns false when one side is null, so a null result goes to
                // the else branch with a null errMsg. A "0" code with null data also ends up there
                // as a toast.
                if (TextUtils.equals("0", result?.code) && data != null) {
                    setUiEffect(WelfareCardIndexEffect.ReplyCardCount(data))
                } else {
                    setUiEffect(WelfareCardIndexEffect.ShowToast(result?.errMsg))
                }
            } catch (e: Exception) {
                // Exceptions end the loading state and reach the UI as a message.
                Log.i("", "")
                setUiEffect(WelfareCardIndexEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    /**
     * 查询卡公司类型，cardCompany 为 1 时显示绑卡入口
     */
    private fun cardCompanyType() {
        viewModelScope.launch {
            try {
                val result = WalletApi.get().cardCompanyType()
                setUiEffect(
                    if (TextUtils.equals("0", result?.code)) {
                        val data = result?.data
                        // The bind-card entry is shown only when cardCompany equals 1; a success
                        // code with any other value hides it.
                        if (data != null && data.cardCompany == 1) {
                            WelfareCardIndexEffect.ReplyShowBindCard(true)
                        } else {
                            WelfareCardIndexEffect.ReplyShowBindCard(false)
                        }
                    } else {
                        // Any code other than "0", including a null result, sends a toast instead
                        // of a bind-card reply.
                        WelfareCardIndexEffect.ShowToast(result?.errMsg)
                    }
                )
            } catch (e: Exception) {
                Log.i("", "")
                setUiEffect(WelfareCardIndexEffect.ShowToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    /**
     * 获取过期卡显示的开关
     */
    private fun getExpiredVisible() {
        viewModelScope.launch {
            // Here try is used as an expression. Every branch, including the catch, yields an
            // effect, so exactly one setUiEffect runs per request.
            val effect = try {
                val result = WalletApi.get().getExpiredVisible()
                if (TextUtils.equals("0", result?.code)) {
                    // A success response with null data is sent as false rather than treated as an
                    // error.
                    WelfareCardIndexEffect.ReplyExpiredVisible(result?.data ?: false)
                } else {
                    WelfareCardIndexEffect.HideLoadingToast(result?.errMsg)
                }
            } catch (e: Exception) {
                val message = NetErrorAnalysis.getGetExceptionMessage(e)
                WelfareCardIndexEffect.HideLoadingToast(message)
            }
            setUiEffect(effect)
        }
    }

}
