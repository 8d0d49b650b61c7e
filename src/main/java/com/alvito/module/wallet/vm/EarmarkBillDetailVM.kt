/*
 * Loads the detail of one balance flow or one card flow in response to UI events. process sends
 * each event to a loader, which builds a request map from the current user's companyId and userId.
 * It then launches a coroutine in viewModelScope. A loaded model is delivered as a one-off UI
 * effect, and a caught error is shown as a toast.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope

import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.EarmarkBillDetailsEffect
import com.alvito.module.wallet.effect.EarmarkBillDetailsEvent
import com.alvito.module.wallet.effect.EarmarkBillDetailsState
import com.alvito.module.wallet.model.BalanceFlowDetailModel

import kotlinx.coroutines.launch

class EarmarkBillDetailVM : YViewModel<EarmarkBillDetailsState,EarmarkBillDetailsEffect,EarmarkBillDetailsEvent>() {

    override fun initState(): EarmarkBillDetailsState = EarmarkBillDetailsState()

    override fun process(ev: EarmarkBillDetailsEvent) {
        when(ev){
            is EarmarkBillDetailsEvent.FetchBillFlowDetail -> getFlowDetail(ev.id)
            is EarmarkBillDetailsEvent.FetchCardFlowDetail -> getCardFlowDetail(ev.id,ev.cardId)
        }
    }

    private fun getFlowDetail(id: Long){
        val param = hashMapOf<String, Any?>()
        // The user's IDs are read when the event is processed, before the coroutine starts.
        param["companyId"] = UserManager.getManager().user.companyId
        param["flowId"] = id
        param["userId"] = UserManager.getManager().user.userId

        viewModelScope.launch {
            var model: BalanceFlowDetailModel? = null
            var error: Throwable? = null
            try {
                // Anything thrown by the request or by resultHandle is stored in error instead of
                // propagating, so the coroutine always reaches the steps below.
                model = WalletApi.get().getBalanceFlowDetail(param as HashMap<String, Any>).resultHandle()
            }catch (e: Throwable){
                error = e
            }
            // If model is null, because the call failed or resultHandle returned null, no effect
            // is sent.
            model?.let {
                setUiEffect(EarmarkBillDetailsEffect.ReplayBillFlowDetail(it))
            }
            error?.let {
                showErrorToast(it)
            }
        }

    }

    /**
     * Follows the same steps as getFlowDetail, but adds cardId to the map, calls the card-flow
     * endpoint and replies with ReplayCardFlowDetail.
     */
    private fun getCardFlowDetail(id: Long, cardId: Long){
        val param = hashMapOf<String, Any?>()
        param["companyId"] = UserManager.getManager().user.companyId
        param["flowId"] = id
        param["userId"] = UserManager.getManager().user.userId
        param["cardId"] = cardId

        viewModelScope.launch {
            var model: BalanceFlowDetailModel? = null
            var error: Throwable? = null
            try {
                model = WalletApi.get().getCardFlowDetail(param as HashMap<String, Any>).resultHandle()
            }catch (e: Throwable){
                error = e
            }
            model?.let {
                setUiEffect(EarmarkBillDetailsEffect.ReplayCardFlowDetail(it))
            }
            error?.let {
                showErrorToast(it)
            }
        }
    }
}
