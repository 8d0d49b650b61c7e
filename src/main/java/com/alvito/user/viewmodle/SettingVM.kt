/*
 * Drives the settings page: `process` maps three events to handlers, and each handler launches a
 * coroutine in `viewModelScope`, calls `UserApi` and reports its result only as a one-shot effect
 * through `setUiEffect`, never by changing state. Logout and pay-password status are single
 * requests. The version check is a chain: `checkApkVersion` asks the server, `handApkResult`
 * filters the answer, and `getJsonFileFromOssAppUpdate` then loads a JSON file from OSS to decide
 * whether this user's company may see the update.
 */
package com.alvito.user.viewmodle

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.NetErrorAnalysis
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.user.api.UserApi
import com.alvito.user.effect.SettingPageEffect
import com.alvito.user.effect.SettingPageEvent
import com.alvito.user.effect.SettingPageState
import com.alvito.user.model.AppVersionModel
import com.alvito.user.model.CheckAppUpdateData
import com.alvito.user.model.CheckAppUpdateModel
import com.alvito.user.model.UnionPayPwdStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingVM() : XViewModel<SettingPageState, SettingPageEffect, SettingPageEvent>() {

    /**
     * Every handler below emits effects only, so the state stays this default instance.
     */
    override fun initState(): SettingPageState {
        return SettingPageState()
    }

    override fun process(ev: SettingPageEvent) {
        // Any other event falls into the empty branch and is ignored.
        when (ev) {
            is SettingPageEvent.LoginOut -> loginOut()
            is SettingPageEvent.CheckApkVersion -> checkApkVersion()
            is SettingPageEvent.GetUnionPayPwdStatus -> getUnionPayPwdStatus()
            else -> {}
        }
    }

    /**
     * 获取支付密码状态
     */
    private fun getUnionPayPwdStatus() {
        viewModelScope.launch {
            try {
                val response: ResponseX<*>? = UserApi.serVice.unionPayPwdStatus()
                setUiEffect(
                    if (TextUtils.equals("0", response?.code)) {
                        // A null `data` casts to null and passes a null status on. Data of another
                        // type throws `ClassCastException`, which the catch below turns into
                        // `false`.
                        val payPwdStatus = (response?.data as UnionPayPwdStatusModel?)?.unionPayPwdStatus
                        SettingPageEffect.ShowPaySettingView(payPwdStatus);
                    } else {
                        SettingPageEffect.ShowPaySettingView(false);
                    }
                )
            } catch (e: Exception) {
                // Any failure, network or cast, shows the pay settings view with `false`.
                setUiEffect(SettingPageEffect.ShowPaySettingView(false))
            }
        }
    }

    /**
     * 登出
     */
    private fun loginOut() {
        viewModelScope.launch {
            try {
                val response: ResponseX<*>? = UserApi.serVice.loginOut(2)
                setUiEffect(
                    if (TextUtils.equals(HttpStatusCode.CODE_00.code, response?.code)) {
                        SettingPageEffect.ReplyLoginOut
                    } else {
                        // The server message may be null; it is passed on as is.
                        SettingPageEffect.HideLoadingToast(response?.message)
                    }
                )
            } catch (e: Exception) {
                setUiEffect(SettingPageEffect.HideLoadingToast(NetErrorAnalysis.getGetExceptionMessage(e)))
            }
        }
    }

    private fun checkApkVersion() {
        viewModelScope.launch {
            try {
                // Sends the installed version name so the server can compare it with its own.
                val response: ResponseX<*>? = UserApi.serVice.checkAppVersion(AppUtils.getAppVersionName())
                if (TextUtils.equals("0", response?.code)) {
                    // Data of a type other than `AppVersionModel` throws here and ends in
                    // `HideLoadingView`.
                    handApkResult(response?.data as AppVersionModel?)
                } else {
                    setUiEffect(SettingPageEffect.HideLoadingView)
                }
            } catch (e: Exception) {
                setUiEffect(SettingPageEffect.HideLoadingView)
            }
        }
    }

    /**
     * Not suspending; runs inside the caller's coroutine. Only non-null data with `havingUpdate`
     * true and a non-empty `updateUrl` reaches the OSS step; every other case shows the
     * no-new-version toast.
     */
    private fun handApkResult(data: AppVersionModel?) {
        if (data == null) {
            setUiEffect(SettingPageEffect.ShowUnNewVersionToast)
            return
        }
        if (data.havingUpdate) {
            if (data.updateUrl.isNullOrEmpty()) {
                setUiEffect(SettingPageEffect.ShowUnNewVersionToast)
                return
            }
            getJsonFileFromOssAppUpdate(data)
        } else {
            setUiEffect(SettingPageEffect.ShowUnNewVersionToast)
        }
    }

    private fun getJsonFileFromOssAppUpdate(appVersion: AppVersionModel) {
        viewModelScope.launch {
            val ossJson = try {
                // The OSS download runs on the IO dispatcher. On failure the loading view is
                // hidden and no other effect is sent.
                withContext(Dispatchers.IO) {
                    GetJsonFileFromOssUtils()
                            .getJsonFromOss(UrlConfig.WholeStatic.check_app_version_update)
                }
            } catch (e: Exception) {
                setUiEffect(SettingPageEffect.HideLoadingView)
                return@launch
            }
            try {
                // Parse errors, like all errors in this block, end in `HideLoadingView`.
                val model = GsonUtils.fromJson(ossJson?.toString(), CheckAppUpdateModel::class.java)
                if (TextUtils.equals(model?.code, "0")) {
                    val data: CheckAppUpdateData? = model?.data
                    // The update type "force_update" selects the `forceUpdate` list; any other
                    // value, null included, selects `tipUpdate`.
                    if (TextUtils.equals(appVersion.updateType, "force_update")) {
                        val list = data?.forceUpdate?.unionIds
                        // A non-empty list acts as a whitelist of company ids compared as strings.
                        // For example, with the list ["12","34"], company 34 gets the update page
                        // and company 56 gets the toast. A missing or empty list shows the update
                        // page to everyone.
                        if (list != null && list.size > 0) {
                            val companyId: String = UserManager.getManager().user.companyId.toString()
                            if (list.contains(companyId)) {
                                setUiEffect(SettingPageEffect.StartUpdatePage(appVersion))
                            } else {
                                setUiEffect(SettingPageEffect.ShowUnNewVersionToast)
                            }
                        } else {
                            setUiEffect(SettingPageEffect.StartUpdatePage(appVersion))
                        }
                    } else {
                        val list = data?.tipUpdate?.unionIds
                        if (list != null && list.size > 0) {
                            val companyId: String = UserManager.getManager().user.companyId.toString()
                            if (list.contains(companyId)) {
                                setUiEffect(SettingPageEffect.StartUpdatePage(appVersion))
                            } else {
                                setUiEffect(SettingPageEffect.ShowUnNewVersionToast)
                            }
                        } else {
                            setUiEffect(SettingPageEffect.StartUpdatePage(appVersion))
                        }
                    }
                } else {
                    // If the OSS code is not "0", the update page is still shown.
                    setUiEffect(SettingPageEffect.StartUpdatePage(appVersion))
                }
            } catch (e: Exception) {
                setUiEffect(SettingPageEffect.HideLoadingView)
            }
        }
    }

}
