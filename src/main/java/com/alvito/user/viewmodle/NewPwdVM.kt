/*
 * Wraps the password-reset and account-activation requests of the user module, plus a company
 * configuration lookup, as LiveData that run their request once observed.
 * batchForGetModifyPassword takes a public key string like the one fetchRsaPublicKey emits and
 * hands it to rsaEncrypt before sending. Failures become empty strings, false or null emissions,
 * and queryCompanyInfo falls back to the configuration held by MemberInfoManager.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.EncodeUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.common.api.CommonApi
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.model.BatchForGetModifyPassswordModel
import com.alvito.user.model.ForgetPwdAccountModel
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.text.Charsets

class NewPwdVM : XViewModel() {

    /**  * 获取rsa公钥  */
    fun fetchRsaPublicKey(): LiveData<String> = liveData {
        // An empty string stands for every failure (a null response, a code other than "0", empty
        // data or any exception), so observers must treat "" as no key.
        try {
            val apiResponse = UserApi.serVice.fetchRsaPublicKey()
            if (apiResponse == null || !TextUtils.equals(
                    apiResponse.code,
                    "0"
                ) || TextUtils.isEmpty(apiResponse.data)
            ) {
                emit("")
            } else emit(apiResponse.data!!)
        } catch (e: Exception) {
            emit("")
        }
    }

    //二次确认设置新密码
    fun changePwdActive(text: String): LiveData<Boolean> {
        // The request body is built when the method is called, not when it is observed. true is
        // emitted whenever activeAccount and toastHandle return without throwing, and false only
        // after an exception.
        val map = hashMapOf<String, Any>()
        map["activeType"] = 3
        map["password"] = text
        map["source"] = 2
        return liveData {
            try {
                val apiResponse = UserApi.serVice.activeAccount(map)
                toastHandle(apiResponse)
                emit(true)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(false)
            }
        }
    }

    //验证码验证忘记登录密码第一步
    fun queryForgetPwdAccount(mobile: String? = null): LiveData<ForgetPwdAccountModel?> {
        // mobile may be null and is still put into the map. The cast below is unchecked because of
        // type erasure, so the null value is sent as is.
        val map = hashMapOf<String, Any?>()
        map["mobile"] = mobile
        map["productType"] = "BFD"
        return liveData {
            try {
                val apiResponse = UserApi.serVice.queryForgetPwdAccount(map as HashMap<String, Any>)
                emit(toastHandle(apiResponse))
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    /**  * 忘记密码-第二步接口、根据userKey修改密码  */
    fun batchForGetModifyPassword(
        userKey: String? = null,
        password: String? = null,
        pubKey: String? = null
    ): LiveData<ResponseX<Any>?> {
        val map = hashMapOf<String, Any?>()
        val list = arrayListOf<BatchForGetModifyPassswordModel>()
        // If either password or userKey is null or empty, no item is added, but the request is
        // still sent with an empty content list.
        if (!password.isNullOrEmpty()
            && !userKey.isNullOrEmpty()
        ) {
            val item = BatchForGetModifyPassswordModel()
            //rsa加密密码
            var pwd = password
            // rsaEncrypt returns "" when encryption fails, and that empty result keeps the item
            // out of the list. For example, a malformed key leads to content = [].
            if (!pubKey.isNullOrEmpty()) {
                pwd = rsaEncrypt(pubKey, password)
            }
            item.userKey = userKey
            item.password = pwd
            item.confirmPassword = pwd
            if (!pwd.isNullOrEmpty()) list.add(item)
        }
        map["content"] = list
        return liveData {
            try {
                val apiResponse = UserApi.serVice.batchForGetModifyPassword(map as HashMap<String, Any>)
                emit(apiResponse)
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    /**
     * rsa 加密
     */
    private fun rsaEncrypt(rsa: String, content: String): String {
        // The key text is Base64-decoded twice, so it must be doubly encoded X.509
        // SubjectPublicKeyInfo bytes. This decoding runs before the try.
        val buffer = EncodeUtils.base64Decode(EncodeUtils.base64Decode(rsa))
        return try {
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(buffer)
            val rsaPublicKey = keyFactory.generatePublic(keySpec)
            // PKCS#1 v1.5 padding is used. The ciphertext is returned Base64-encoded, and any
            // exception inside the try yields "".
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
            EncodeUtils.base64Encode2String(cipher.doFinal(content.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * 查询公司配置、主题与导购页签信息，失败时使用本地配置
     */
    fun queryCompanyInfo(): LiveData<AllConfigurationItemsBean?> {
        return liveData {
            try {
                // The three requests run one after another, so if one throws, the rest are skipped
                // and the local configuration is emitted.
                val companyLogoInfoApiResponse =
                    handle(CommonApi.get().queryUserCompanyInfo())

                val paramSAllCommonComponentsTheme = hashMapOf<String, Any?>()
                paramSAllCommonComponentsTheme["companyId"] =
                    MemberInfoManager.memberInfo?.companyId
                paramSAllCommonComponentsTheme["userId"] = UserManager.getManager().user.userId

                val queryAllCommonComponentsThemeResponse =
                    handle(CommonApi.get().queryAllCommonComponentsTheme(paramSAllCommonComponentsTheme as HashMap<String, Any>))

                val allConfigurationItemsInfo = handle(CommonApi.get().queryTabInfo())

                val allConfigurationItemsBean = AllConfigurationItemsBean(
                    companyLogoInfoApiResponse,
                    queryAllCommonComponentsThemeResponse,
                    allConfigurationItemsInfo
                )

                // Only the company info result decides the fallback: when it is null, the theme
                // and tab results are dropped even if they loaded.
                if (companyLogoInfoApiResponse == null) {
                    emit(getLocalAllConfigurationItemsInfo())
                } else {
                    emit(allConfigurationItemsBean)
                }
            } catch (e: Exception) {
                emit(getLocalAllConfigurationItemsInfo())
            }
        }
    }

    /**
     * 获取本地的所有配置项信息
     */
    private fun getLocalAllConfigurationItemsInfo(): AllConfigurationItemsBean? = MemberInfoManager.allConfigurationItemsInfo
}
