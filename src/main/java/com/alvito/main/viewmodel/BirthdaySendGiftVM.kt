/*
 * Backs the gift-sending screen: it loads a gift's detail, checks an account balance and sends the
 * gift. Each method returns a fresh liveData block that makes one MainApi call once observed,
 * passes the response through toastHandle and emits its result, or null/false on an exception.
 * Only the detail load skips the error toast.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.model.GiftDetailBean
import com.alvito.main.model.UserAccountAmtResult

/**
 * Description:送生日礼物
 */
class BirthdaySendGiftVM : XViewModel() {
    fun giftQueryDetail(id: Long): LiveData<GiftDetailBean?> {
        return liveData {
            try {
                val apiResult = MainApi.serVice.giftDetail(id)
                val bean = toastHandle(apiResult)
                emit(bean)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    fun sendBirthdayGift(
        giftId: Long,
        leaveMessage: String,
        users: ArrayList<BirthdayPersonModel>,
        accountId: Long?
    ): LiveData<Boolean> {
        // Users whose userId is null are skipped, so three users with one null id give a
        // two-element receiveUserIdList.
        val array = ArrayList<Long>()
        users.forEach {
            it.userId?.let { userId ->
                array.add(userId)
            }
        }
        val map = hashMapOf<String, Any>()
        map["giftId"] = giftId
        map["leaveMessage"] = leaveMessage
        map["receiveUserIdList"] = array
        // With a null accountId the sendUserAccountId key is left out of the request map entirely,
        // not sent as null.
        accountId?.let {
            map["sendUserAccountId"] = it
        }
        return liveData {
            try {
                val apiResult = MainApi.serVice.sendBirthdayGift(map)
                toastHandle(apiResult)
                // true is emitted whenever toastHandle returns without throwing, and its returned
                // value is discarded.
                emit(true)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(false)
            }
        }
    }

    /**
     * 资金账户查询-余额
     */
    fun getUserAccountAmt(accountType: Int, amt: String): LiveData<UserAccountAmtResult?> {
        return liveData {
            try {
                val apiResult = MainApi.serVice.getUserAccountAmt(accountType, amt)
                val bean = toastHandle(apiResult)
                emit(bean)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

}
