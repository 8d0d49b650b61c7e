/*
 * Runs the login screen's network calls, each wrapped in a liveData builder that runs its request
 * when the LiveData is observed and emits one value. On failure a caller gets null, an empty
 * string or a local fallback, depending on the method. Password login takes two steps:
 * fetchRsaPublicKey emits a key string, which the caller passes to loginByAccount to encrypt the
 * password. SMS-code and token logins go through loginByNum, and getCaptcha sends the code first.
 * queryCompanyInfo takes a PersonalInfoModel, the type queryPersonalInfo emits, and reads the
 * current user from UserManager.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.common.api.CommonApi
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.api.UserApi
import com.alvito.user.model.BusinessTimeModel
import com.alvito.user.model.LoginAfterContractBean
import com.alvito.user.model.LoginByNumModel
import com.alvito.user.modelresponse.UserModel
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class LoginByNumVM : XViewModel() {

    /**
     * The account and code fields of the old flash-card data bindings, which write their edits here.
     */
    val liveData = MutableLiveData(LoginByNumModel())

    /**
     * 验证码登录
     */
    fun loginByNum(
        companyId: String? = null, //公司id
        jToken: String = "",
        phoneNum: String, //手机号
        captcha: String, userAccessTokenCode: String?
    ): LiveData<ResponseX<UserModel>?> = liveData {
        try {
            emit(
                if (!companyId.isNullOrEmpty() && jToken.isEmpty()) {
                    bfdAppFinallyLogin(userAccessTokenCode)
                } else if (jToken.isEmpty()) {
                    val map = HashMap<String, Any>()
                    map["mobile"] = phoneNum
                    map["smsCode"] = captcha
                    toastResultHandle(UserApi.serVice.bfdAppMobileCodeLogin(map))
                } else if (!companyId.isNullOrEmpty()) {
                    bfdAppFinallyLogin(userAccessTokenCode)
                } else {
                    val map = HashMap<String, Any>()
                    map["jToken"] = jToken
                    toastResultHandle(UserApi.serVice.bfdAppFastLogin(map))
                }
            )
        } catch (e: Exception) {
            LogUtils.e(e.stackTrace)
            showErrorToast(e)
            emit(null)
        }
    }


    //一键登录最后一步
    suspend fun bfdAppFinallyLogin(userAccessTokenCode: String?): ResponseX<UserModel>? {
        val map = HashMap<String, Any?>()
        map["userAccessTokenCode"] = userAccessTokenCode
        // The cast only changes the static type, so the map can still carry a null token value
        // when userAccessTokenCode is null.
        return toastResultHandle(UserApi.serVice.bfdAppFinallyLogin(map as HashMap<String, Any>))
    }


    /**
     * 获取公钥
     */
    fun fetchRsaPublicKey(): LiveData<String> = liveData {
        try {
            val remoteKey = UserApi.serVice.fetchRsaPublicKey()
            // Only code "0" with non-empty data counts as a key. Any other answer, or an
            // exception, emits "", which loginByAccount reads as having no key.
            if (TextUtils.equals(remoteKey?.code, "0") && !TextUtils.isEmpty(remoteKey?.data)) {
                emit(remoteKey!!.data!!)
            } else {
                emit("")
            }
        } catch (e: Exception) {
            emit("")
        }
    }

    /**
     * 用户&&密码登录
     */
    fun loginByAccount(
        logName: String,
        password: String,
        rsaPubKey: String
    ): LiveData<ResponseX<UserModel>?> {
        // The map and the encryption are built when loginByAccount is called, not when its
        // LiveData is observed, so the password is read at call time.
        val map = HashMap<String, String>()
        map["account"] = logName
        // 公钥为空或加密失败时直接提交原密码
        val epassword = if (TextUtils.isEmpty(rsaPubKey)) "" else {
            rsaEncrypt(rsaPubKey, password)
        }

        if (!TextUtils.isEmpty(epassword)) {
            map["password"] = epassword
        } else {
            map["password"] = password
        }
        return liveData {
            try {
                emit(toastResultHandle(UserApi.serVice.loginByAccount(map)))
            } catch (e: Exception) {
                showErrorToast(e)
                emit(null)
            }
        }
    }

    private fun rsaEncrypt(rsa: String, password: String): String {
        // The key string is Base64-decoded twice, and the bytes that result are read as an X.509
        // public key.
        val decode = EncodeUtils.base64Decode(rsa)
        val realRsa = EncodeUtils.base64Decode(decode)
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(realRsa)
            val publicKey = keyFactory.generatePublic(keySpec)
            // With PKCS#1 v1.5 padding, the plaintext can be at most the key length in bytes minus
            // 11. With a 2048-bit key that is 245 UTF-8 bytes. A longer password throws, and the
            // catch then returns "".
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encrypt = cipher.doFinal(password.toByteArray(Charsets.UTF_8))
            EncodeUtils.base64Encode2String(encrypt)
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * 获取验证码
     */
    fun getCaptcha(
        phoneNum: String
    ): LiveData<ResponseX<Boolean>?> = liveData {
        try {
            val map = HashMap<String, Any>()
            map["mobile"] = phoneNum
            // Sends the mobile number together with a fixed checkPopCaptcha flag set to true.
            map["checkPopCaptcha"] = true
            emit(toastResultHandle(UserApi.serVice.bfdAppSendSms(map)))
        } catch (e: Exception) {
            showErrorToast(e)
            emit(null)
        }
    }

    /**
     * 获取城市
     */
    fun getCity(
        longitude: String,
        latitude: String
    ): LiveData<MainCityModel?> = liveData {
        try {
            emit(handle(UserApi.serVice.getCurrentCity(longitude, latitude)))
        } catch (e: Exception) {
            // A failed city lookup emits null instead of raising an error.
            emit(null)
        }
    }

    /**
     * 查用户个人信息
     */
    fun queryPersonalInfo(id: String): LiveData<PersonalInfoModel?> = liveData {
        try {
            // The handled result is cast to PersonalInfoModel?, and null is emitted when the
            // request throws.
            emit(handle(UserApi.serVice.getPersonalInfo(id)) as PersonalInfoModel?)
        } catch (e: Exception) {
            emit(null)
        }
    }

    /**
     * 查询用户所有公司的配置信息
     */
    fun queryCompanyInfo(personalInfoModel: PersonalInfoModel): LiveData<LoginAfterContractBean> {
        // The company and user ids are read from UserManager when this method is called, before
        // the builder starts.
        val map = HashMap<String, Any?>()
        map["companyId"] = UserManager.manager.user.companyId
        map["userId"] = UserManager.manager.user.userId
        val bean = LoginAfterContractBean()
        bean.personInfo = personalInfoModel
        return liveData {
            try {
                //公司配置
                val companyBean =
                    handle(CommonApi.get().queryUserCompanyInfo())
                bean.personInfo = personalInfoModel
                val themeBean =
                    handle(CommonApi.get().queryAllCommonComponentsTheme(map as HashMap<String, Any>))
                val tabModel =
                    handle(CommonApi.get().queryTabInfo())
                val configBean = AllConfigurationItemsBean(companyBean, themeBean, tabModel)
                // With no company info, the theme and tab results are dropped and the locally
                // cached configuration is used instead. Every path emits the bean, though its
                // configuration can be null if the local cache is empty.
                if (companyBean == null){
                    bean.configuration = getLocalAllConfigurationItemsInfo()
                    emit(bean)
                }else{
                    bean.configuration = configBean
                    emit(bean)
                }
            } catch (e: Exception) {
                bean.configuration = getLocalAllConfigurationItemsInfo()
                emit(bean)
            }
        }
    }

    private fun getLocalAllConfigurationItemsInfo():AllConfigurationItemsBean? {
        // Reads the cached configuration that MemberInfoManager holds, with no network call.
        return MemberInfoManager.allConfigurationItemsInfo
    }

    /**
     * 查询营业时间
     */
    fun checkBusinessTime(): LiveData<BusinessTimeModel?> = liveData {
        try {
            // The result is cast to BusinessTimeModel?, and null is emitted when the request
            // throws.
            emit(handle(UserApi.serVice.isBusinessTimeOpen()) as BusinessTimeModel?)
        } catch (e: Exception) {
            emit(null)
        }
    }
}
