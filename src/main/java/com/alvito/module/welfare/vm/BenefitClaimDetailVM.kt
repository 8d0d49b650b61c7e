/*
 * Loads the detail of one welfare activity for a screen: process sends each event to one of two
 * requests, each run in its own coroutine in viewModelScope. Both paths pass the response through
 * resultHandle and deliver the result as a ReturnData effect. Any exception from the request or
 * from resultHandle is caught and handed to showErrorToast, so a failure emits no ReturnData. The
 * state is only initialised and never changed here.
 */
package com.alvito.module.welfare.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.welfare.api.WelfareApi
import com.alvito.module.welfare.effect.BenefitClaimDetailEffect
import com.alvito.module.welfare.effect.BenefitClaimDetailEvent
import com.alvito.module.welfare.effect.BenefitClaimDetailState
import kotlinx.coroutines.launch

class BenefitClaimDetailVM :
    YViewModel<BenefitClaimDetailState,BenefitClaimDetailEffect,BenefitClaimDetailEvent>() {

    override fun initState() = BenefitClaimDetailState()

    /**
     * Each event launches its own coroutine, so two events in quick succession can deliver their
     * ReturnData effects in either order.
     */
    override fun process(ev: BenefitClaimDetailEvent) {
        when (ev) {
            is BenefitClaimDetailEvent.QueryDetail -> {
                queryDetail(ev.activityId)
            }
            is BenefitClaimDetailEvent.QueryMyDetail -> {
                queryMyDetail(ev.activityId,ev.applyId)
            }
        }
    }

    private fun queryDetail(id: Long) {
        viewModelScope.launch {
            try {
                val response = WelfareApi.get().queryWelfareActivityDetail(id)
                setUiEffect(BenefitClaimDetailEffect.ReturnData(resultHandle(response)))
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

    /**
     * Same flow as queryDetail, but the request is keyed by both the activity id and applyId.
     */
    private fun queryMyDetail(id: Long,applyId:Long) {
        viewModelScope.launch {
            try {
                val response = WelfareApi.get().queryMyWelfareActivityDetail(id,applyId)
                setUiEffect(BenefitClaimDetailEffect.ReturnData(resultHandle(response)))
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

}
