/*
 * Wraps three praise-card network calls in LiveData: loading the user's account, checking an
 * account amount, and sending a card. Each call runs in a liveData coroutine builder and emits
 * once. When the call throws, the exception goes to showErrorToast and the LiveData emits null or
 * false instead of a result.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.ThankCardPopupVO
import com.alvito.main.model.UserAccountAmtResult

class SendPraiseCardVM : XViewModel() {

  fun getMyAccount() = liveData<MyAccountInfoModel?> {
    try {
      emit(handle(MainApi.serVice.getMyAccount()))
    } catch (e: Exception) {
      showErrorToast(e)
      emit(null)
    }
  }

  fun getUserAccountAmt(
    accountType: Int,
    amt: String
  ) = liveData<UserAccountAmtResult?> {
    try {
      val response = MainApi.serVice.getUserAccountAmt(accountType, amt)
      emit(toastHandle(response))
    } catch (e: Exception) {
      showErrorToast(e)
      emit(null)
    }
  }

  fun sendCard(
    vo: ThankCardPopupVO,
    accountId: Long?
  ): LiveData<Boolean> {
    val params = HashMap<String, Any?>().apply {
      // An amountType of 0 still sends both keys, as amt 0 with amtType 1. Any other type forwards
      // the card's own amount and type.
      if (vo.amountType != 0) {
        put("amt", vo.amount)//送出卡金额
        put("amtType", vo.amountType)//送出卡种类
      } else {
        put("amt", 0)
        put("amtType", 1)
      }
      // The sendUserAccountId key is added only for amountType 1 with a non-null accountId.
      // Otherwise it is omitted.
      if (vo.amountType == 1 && accountId != null) {
        put("sendUserAccountId", accountId)
      }
      put("leaveMsg", vo.content)
      put("thankCardCode", vo.thankCardCode)
      put("receiveUserIdList", vo.receiveUserIdList)
    }
    return liveData {
      try {
        val response = MainApi.serVice.sendThankCard(params)
        // The value handle returns is discarded, so true is emitted whenever neither the request
        // nor handle throws.
        handle(response)
        emit(true)
      } catch (e: Exception) {
        showErrorToast(e, true)
        emit(false)
      }
    }
  }
}
