/*
 * Runs one WalletApi request each time a returned LiveData becomes active, either to confirm
 * binding a card or to log out. In both, any exception is caught and null is emitted, so observers
 * must treat null as failure.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.liveData

import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.CardValidateModel

class ConfirmTiedCardVM : XViewModel() {
    /**
     *确认绑卡
     */
    fun cardBindNew(
        cardPassword: String?,
        cardQrCode: String?,
        checkedAgreement: Int
    ) =
        liveData<ResponseX<CardValidateModel>?> {
            // The map allows null values so that oneCodeRedemptionStatus can carry null; it is
            // cast to HashMap<String, Any> only when passed to the API.
            val map = hashMapOf<String, Any?>()
            map.apply {
                put("productType", "BFD")
                // qrcode and password are each added only when non-empty, so if both are empty,
                // neither key is sent.
                if (!cardQrCode.isNullOrEmpty()) {
                    put("qrcode", cardQrCode)//充值卡二维码
                }
                if (!cardPassword.isNullOrEmpty()) {
                    put("password", cardPassword)//密码卡密码
                }
                put("sourceWay", 5)//来源
                put("businessType", 1)//业务类型
                // For example, checkedAgreement 0 sends null and 1 sends 1.
                put("oneCodeRedemptionStatus", if (checkedAgreement==0) null else checkedAgreement)//为 0 时传 null
            }

            try {
                val cardBindConfirmNew = WalletApi.get().cardBindConfirmNew(map as HashMap<String, Any>)
                emit(
                    cardBindConfirmNew
                )
            } catch (e: Exception) {
                emit(null)
            }

        }
    /**
     *登出
     */
    fun loginOut() = liveData<Any?> {
        try {
            // The result passed to observers is whatever toastHandle returns for the response, not
            // the raw response.
            val response = WalletApi.get().loginOut(2)
            emit(toastHandle(response))
        } catch (e: Exception) {
            emit(null)
        }

    }
}
