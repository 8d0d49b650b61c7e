/*
 * Runs a screen for sending thank cards to selected colleagues. process passes each event to one
 * private handler. The handlers either read and update the shared state, which holds the selected
 * colleagues and the selected card, or launch coroutines in viewModelScope that call MainApi and
 * report results as one-shot effects. The expected order is as follows: submitAllSelected stores
 * the colleagues, onCardSelect stores the card, checkParams gates the amount page, createParams
 * builds a ThankCardPopupVO from that state, and netSendCard posts it.
 */
package com.alvito.main.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.activity.card.ChooseCardActivity
import com.alvito.main.activity.card.SendCardInputAmountActivity
import com.alvito.main.api.MainApi
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.effect.SendCardEffect
import com.alvito.main.effect.SendCardEvent
import com.alvito.main.effect.SendCardState
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.ThankCardCategory
import com.alvito.main.model.ThankCardPopupVO
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class SendCardVM :
    YViewModel<SendCardState, SendCardEffect, SendCardEvent>() {

    override fun initState(): SendCardState {
        return SendCardState()
    }

    /**
     * Each known event goes to exactly one handler. Any event not listed falls into the empty else
     * branch and is ignored.
     */
    override fun process(ev: SendCardEvent) {
        when (ev) {

            is SendCardEvent.FetchConfigBalance -> {
                fetchConfigBalance()
            }

            is SendCardEvent.NetSendCard -> {
                netSendCard(ev.params)
            }

            is SendCardEvent.StartInputAmount -> {
                startInputAmount(ev.ctx, ev.item)
            }

            is SendCardEvent.StartChooseCard -> {
                startChooseCard(ev.ctx)
            }

            is SendCardEvent.OnCardSelect -> {
                onCardSelect(ev.str)
            }

            is SendCardEvent.GetTaskMessageTips -> {
                getTaskMessageTips()
            }

            is SendCardEvent.SubmitAllSelected -> {
                submitAllSelected()
            }

            else -> {

            }
        }
    }
    /**
     * One ShowAccountTypes effect is emitted either way: with the list on success, or with null
     * when the call, resultHandle or the ArrayList cast throws.
     */
    private fun fetchConfigBalance() {
        viewModelScope.launch {
            setUiEffect(
                try {
                    val allData = resultHandle(
                        MainApi.serVice
                            .fetchConfigAndBalance()
                    ) as ArrayList<BalanceConfigBean>?
                    SendCardEffect.ShowAccountTypes(accs = allData)
                } catch (ex: Exception) {
                    SendCardEffect.ShowAccountTypes(null)
                }
            )
        }
    }

    /**
     * When checkParams passes, both the card and a non-empty colleague list are set, which the !!
     * operators below rely on. The chosen account item is passed to the next page as JSON.
     */
    private fun startInputAmount(ctx: Context, item: BalanceConfigBean) {
        if (!checkParams(ctx)) return
        if (uiState.value.mSelectedColleague==null||uiState.value.mSelectedColleague?.isEmpty() == true){
            return
        }
        val json = LocalJsonUtils.bean2Json(item)
        SendCardInputAmountActivity.startPage(
            ctx,
            json,
            uiState.value.mSelectCard!!,
            uiState.value.mSelectedColleague!!
        )
    }

    /**
     * cardStr is the JSON of a ThankCardCategory. If it does not parse, neither the effect nor the
     * state changes. In the update lambda, it still refers to the parsed card and not to the
     * state.
     */
    private fun onCardSelect(cardStr: String) {
        val json = LocalJsonUtils.json2bean(cardStr, ThankCardCategory::class.java)
        json?.let {
            setUiEffect(SendCardEffect.ShowSelectCard(it))
            _uiState.update {uiState->
                uiState.copy(
                    mSelectCard = it
                )
            }
        }
    }

    /**
     * Passes the current card id, or null when none is chosen, to the chooser page.
     */
    private fun startChooseCard(ctx: Activity){
        ChooseCardActivity.startPage(ctx,uiState.value.mSelectCard?.id)
    }


    /**
     * Receivers are checked before the card, so with neither selected only the receiver toast
     * appears. An empty colleague list counts as no selection.
     */
    fun checkParams(ctx: Context): Boolean {
        if(uiState.value.mSelectedColleague==null || uiState.value.mSelectedColleague?.isEmpty() == true){
            ToastUtil.show(ctx, ctx.resources.getString(R.string.please_select_receiver_toast))
            return false
        }
        if (uiState.value.mSelectCard == null) {
            ToastUtil.show(ctx, ctx.resources.getString(R.string.please_select_card_toast))
            return false
        }
        return true
    }

    /**
     * Requires a non-empty colleague list, otherwise the !! or [0] throws, so checkParams should
     * pass first. Only the first colleague names the card, and only if it is a ColleagueBean;
     * otherwise callName stays unset. For example, userName "" with account "a1" gives callName
     * "a1".
     */
    fun createParams(ctx: Context, message: String?): ThankCardPopupVO {
        val vo = ThankCardPopupVO()
        val colle = uiState.value.mSelectedColleague!![0]
        if (colle is ColleagueBean) {
            vo.callName = if (TextUtils.isEmpty(colle.userName)){ colle.account }else {colle.userName}
        }
        // A null or empty message is replaced by the default card text.
        vo.content = if(TextUtils.isEmpty(message)){ ctx.resources.getString(R.string.send_card_default_message) }else{ message }
        vo.backgroundPic = uiState.value.mSelectCard?.popPic
        vo.thankCardCode = uiState.value.mSelectCard?.thankCardCode
        val personalInfo = UserManager.getManager().personalInfo
        if (personalInfo != null) {
            vo.signName = if (!TextUtils.isEmpty(personalInfo.userName)){personalInfo.userName}else {personalInfo.account}
            vo.isDefaultHeadImg = personalInfo.isDefaultHeadImg
            vo.signPic = personalInfo.headImg
            vo.headPortraitWordsPic = personalInfo.headWords
        }
        // The date is month and day only; the fifth of March becomes "03-05".
        vo.sendTime = TimeUtils.getNowString(SimpleDateFormat("MM-dd"))
        vo.sendUserId = UserManager.getManager().user.userId
        vo.receiveUserIdList = getSelectUid()
        return vo
    }


    /**
     * Collects one id per ColleagueBean with an empty extendTag, preferring id over userId.
     * Entries that are not ColleagueBean, that carry an extendTag, or that have both ids null are
     * skipped, so the list can be empty.
     */
    private fun getSelectUid(): ArrayList<Any?> {
        val list = arrayListOf<Any?>()
        uiState.value.mSelectedColleague?.let {
            it.forEach { colleague ->
                if (colleague is ColleagueBean) {
                    if (TextUtils.isEmpty(colleague.extendTag)) {
                        if (colleague.id != null) {
                            list.add(colleague.id)
                        } else if (colleague.userId != null) {
                            list.add(colleague.userId)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Only the amount, message, card code and receiver ids are sent; the other fields of vo are
     * not.
     */
    private fun netSendCard(vo: ThankCardPopupVO) {
        val params = HashMap<String, Any?>()
        // Without a chosen amount type the card is sent with a zero amount of type 1
        if (vo.amountType != 0) {
            params["amt"] = vo.amount
            params["amtType"] = vo.amountType
        } else {
            params["amt"] = 0
            params["amtType"] = 1
        }
        params["leaveMsg"] = vo.content
        params["thankCardCode"] = vo.thankCardCode
        params["receiveUserIdList"] = vo.receiveUserIdList
        viewModelScope.launch {
            // The effect is chosen by outcome. Code "0" gives NetSendCardSuccess. Any other code,
            // including a null response, gives HideLoadingToast with the server message, which may
            // be null. An exception shows an error toast and then HideLoading.
            setUiEffect(
                try {
                    val response = MainApi.serVice.sendThankCard(params)
                    if (TextUtils.equals("0", response?.code)) {
                        SendCardEffect.NetSendCardSuccess(true)
                    } else {
                        SendCardEffect.HideLoadingToast(response?.errMsg)
                    }
                } catch (e: Exception) {
                    showErrorToast(e)
                    SendCardEffect.HideLoading
                }
            )
        }
    }

    /**
     * The tips are shown only when the code is "0" and the data is non-null. Errors are swallowed,
     * so no effect is sent.
     */
    private fun getTaskMessageTips() {
        viewModelScope.launch {
            try {
                val data = MainApi.serVice.getTaskMessageTips()
                if(TextUtils.equals("0", data?.code)){
                    var mTaskMessageTipsModel = data?.data as TaskMessageTipsModel?
                    if (mTaskMessageTipsModel!=null){
                        setUiEffect(SendCardEffect.ShowTaskMessageTips(mTaskMessageTipsModel))
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The shared selection list is copied into a new list, so later additions to or removals from
     * SelectedColleagueUtils do not change the stored state. The elements themselves are still
     * shared.
     */
    private fun submitAllSelected() {
        val newList = arrayListOf<MixDepartColleagueBean>()
        newList.addAll(SelectedColleagueUtils.mSelectedColleagueList)
        _uiState.update { it.copy(mSelectedColleague = newList) }
        // Sent after the state update, so the UI reading the state on this effect sees the new
        // colleagues.
        setUiEffect(SendCardEffect.ReplySubmitSelectColleague)
    }
}
