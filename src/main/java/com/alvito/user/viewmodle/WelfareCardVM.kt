/*
 * Turns WelfareCardEvent values into network calls and answers each with a one-off
 * WelfareCardEffect, not a new state. process routes three event types to private loaders launched
 * in viewModelScope, so a pending request is cancelled when the ViewModel is cleared. Each loader
 * treats code "0" as success and otherwise sends the server's errMsg or a NetErrorAnalysis
 * message.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.user.api.UserApi
import com.alvito.user.effect.WelfareCardEffect
import com.alvito.user.effect.WelfareCardEvent
import com.alvito.user.effect.WelfareCardState
import kotlinx.coroutines.launch

class WelfareCardVM : XViewModel<WelfareCardState, WelfareCardEffect, WelfareCardEvent>() {

    override fun initState(): WelfareCardState {
        return WelfareCardState()
    }

    /**
     * Events other than these three reach the empty else branch and produce no effect.
     */
    override fun process(ev: WelfareCardEvent) {
        when (ev) {
            is WelfareCardEvent.FetchCardCount -> getCardNum()
            is WelfareCardEvent.CardCompanyType -> cardCompanyType()
            is WelfareCardEvent.FetchExpiredVisible -> getExpiredVisible()
            else ->{}
        }
    }

    /**
     * 获取福利卡片数量
     */
    private fun getCardNum() {
        viewModelScope.launch {
            try {
                val resp = UserApi.serVice.getWelfareCardNum()
                // TextUtils.equals accepts null, so a null response fails this check; success also
                // needs non-null data, otherwise a toast with errMsg, possibly null, is sent.
                if (TextUtils.equals("0", resp?.code) && resp?.data != null) {
                    setUiEffect(WelfareCardEffect.ReplyCardCount(resp.data))
                } else {
                    setUiEffect(WelfareCardEffect.ShowToast(resp?.errMsg))
                }
            } catch (e: Exception) {
                setUiEffect(WelfareCardEffect.ShowToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    /**
     * 是否展示绑卡入口
     */
    private fun cardCompanyType() {
        viewModelScope.launch {
            try {
                val resp = UserApi.serVice.cardCompanyType()
                // Only cardCompany exactly 1 reports true; code "0" with any other value still
                // shows errMsg, and false is never emitted.
                if (TextUtils.equals("0", resp?.code) && resp?.data?.cardCompany == 1) {
                    setUiEffect(WelfareCardEffect.ReplyShowBindCard(true))
                } else {
                    setUiEffect(WelfareCardEffect.ShowToast(resp?.errMsg))
                }
            } catch (e: Exception) {
                setUiEffect(WelfareCardEffect.ShowToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    /**
     * 是否显示已失效记录
     */
    private fun getExpiredVisible() {
        viewModelScope.launch {
            // Every path here, failures included, produces exactly one effect.
            val effect: WelfareCardEffect = try {
                val resp = UserApi.serVice.getExpiredVisible()
                if (TextUtils.equals("0", resp?.code)) {
                    // A success with null data counts as not visible, so the reply always carries
                    // a Boolean.
                    val visible = resp?.data ?: false
                    WelfareCardEffect.ReplyExpiredVisible(visible)
                } else {
                    // Failures here send HideLoadingToast instead of ShowToast, unlike the other
                    // two loaders.
                    WelfareCardEffect.HideLoadingToast(resp?.errMsg)
                }
            } catch (e: Exception) {
                WelfareCardEffect.HideLoadingToast(
                    NetErrorAnalysis.getGetExceptionMessage(
                        e
                    )
                )
            }
            setUiEffect(effect)
        }
    }

}
