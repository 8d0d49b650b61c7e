/*
 * Runs the splash screen's startup chain and reports each outcome to the UI as an effect through
 * setUiEffect, starting from events given to process. Control passes through privacy gate, version
 * check, optional forced-update whitelist, restoring the cached login, loading personal, company
 * and config data, the business-hours check, and finally the CMS gray-release flag and navigation
 * to the index or login page. Most network failures fall through to the next step instead of
 * stopping startup. UserManager.manager.user is the shared state: checkLogin sets it from cache
 * and later steps read its companyId.
 */
package com.alvito.main.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.alvito.baifude.mod.opentelemetry.StartupPerformanceTracker
import com.alvito.base.model.PersonalInfoModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.api.CommonApi
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.SplashPageEffect
import com.alvito.main.effect.SplashPageEvent
import com.alvito.main.effect.SplashPageState
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.CheckAppUpdateModel
import com.alvito.main.model.CmsModuleGrayModel
import com.growingio.android.sdk.collection.GrowingIO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPageVM : YViewModel<SplashPageState, SplashPageEffect, SplashPageEvent>() {

    override fun initState(): SplashPageState {
        return SplashPageState()
    }

    /**
     * ShowPrivacyAgreement goes through the privacy gate, while CheckApkVersion starts the version
     * check directly and skips that gate.
     */
    override fun process(ev: SplashPageEvent) {
        when (ev) {
            is SplashPageEvent.ShowPrivacyAgreement -> {
                hasShowAgreement(ev.ctx)
            }

            is SplashPageEvent.CheckApkVersion -> {
                checkApkVersion(ev.ctx)
            }
        }
    }

    private fun hasShowAgreement(ctx: Context) {
        val hasShow = MmkvHelper.getInstance().getBoolean("has_show_privacy")
        // When the flag is not set, only the agreement effect is emitted and the chain stops;
        // startup continues only when a CheckApkVersion event reaches process.
        if (!hasShow) {
            setUiEffect(SplashPageEffect.ShowPrivacyAgreement(true))
        } else {
            setUiEffect(SplashPageEffect.ShowPrivacyAgreement(false))
            checkApkVersion(ctx)
        }
    }

    private fun checkApkVersion(ctx: Context) {
        // Marks the start of splash timing before any network work begins.
        StartupPerformanceTracker.recordSplashLogicStart()
        viewModelScope.launch {
            try {
                val versionName = AppUtils.getAppVersionName()
                val apkResult = resultHandle(MainApi.serVice.checkAppVersion(versionName))
                handApkResult(ctx, apkResult)
            } catch (e: Exception) {
                // A failed version request never blocks startup: after the exception is handled,
                // the login check runs as if no update existed.
                handleException(e)
                checkLogin(ctx)
            }
        }
    }

    private fun handApkResult(ctx: Context, data: AppVersionModel?) {
        if (data == null) {
            checkLogin(ctx)
            return
        }

        // Only havingUpdate true together with updateType "force_update" reaches the whitelist
        // lookup; for example havingUpdate true with any other type goes straight to the login
        // check.
        if (!data.havingUpdate || !TextUtils.equals(data.updateType, "force_update")) {
            checkLogin(ctx)
        } else {
            getJsonFileFromOssAppUpdate(ctx, data)
        }
    }

    //下载OSS json配置文件 是否强升白名单映射表
    private fun getJsonFileFromOssAppUpdate(ctx: Context, data: AppVersionModel) {
        viewModelScope.launch {
            try {
                // The whitelist file is fetched on the IO dispatcher so the download does not run
                // on the main thread.
                val oj = withContext(Dispatchers.IO) {
                    GetJsonFileFromOssUtils().getJsonFromOss(
                        UrlConfig.WholeStatic.check_app_version_update
                    )
                }
                val appUpdateModel = GsonUtils.fromJson(
                    oj?.toString(),
                    CheckAppUpdateModel::class.java
                )
                // A null model or any code other than "0" shows the forced update page, so the
                // update is enforced whenever the whitelist cannot be read.
                if (!TextUtils.equals(appUpdateModel?.code, "0")) {
                    setUiEffect(SplashPageEffect.StartForceUpdatePage(data))
                    return@launch
                }
                val forceUpdate = appUpdateModel?.data?.forceUpdate
                // A missing or empty unionIds list forces the update for every company; otherwise
                // only listed ones. Example: unionIds ["12"] and companyId 12 forces it, while
                // companyId 34 continues to the login check. The id is compared as a string.
                if (forceUpdate?.unionIds == null || forceUpdate.unionIds.size <= 0) {
                    setUiEffect(SplashPageEffect.StartForceUpdatePage(data))
                } else {
                    val isInclude =
                        forceUpdate.unionIds.contains(UserManager.manager.user.companyId.toString())
                    if (isInclude) {
                        setUiEffect(SplashPageEffect.StartForceUpdatePage(data))
                    } else {
                        checkLogin(ctx)
                    }
                }
            } catch (e: Exception) {
                // Any download or parse failure also forces the update.
                setUiEffect(SplashPageEffect.StartForceUpdatePage(data))
            }
        }
    }

    //检查是否登陆
    private fun checkLogin(ctx: Context) {
        val dfUser = MmkvHelper.getInstance().getObject(
            "companyInfo",
            AlvitoUser::class.java
        )
        val domain = dfUser?.shortDomain
        val oldDomain = dfUser?.multiBudgetShortDomain
        // A missing cached user, token or shortDomain counts as logged out: the CMS flag is
        // resolved and then the login page is shown.
        if (dfUser == null || dfUser.token.isNullOrEmpty() || domain.isNullOrEmpty()) {
            getJsonFileFromOss(false)
            return
        }
        if (oldDomain.isNullOrEmpty()) {
            // Fills an empty multiBudgetShortDomain with shortDomain on the cached object before
            // it becomes the current user.
            dfUser.multiBudgetShortDomain = domain
        }

        // Must come before the request body is built and before later steps, since they read
        // companyId and userId from this user.
        UserManager.manager.user = dfUser
        syncGrowingIoUserId()

        val jsonObject = HashMap<String, Any>()
        jsonObject["companyId"] = UserManager.manager.user.companyId
        jsonObject["userId"] = UserManager.manager.user.userId

        viewModelScope.launch {
            try {
                val registrationID = JPushInterface.getRegistrationID(ctx)
                // The four requests run one after another in this coroutine. Any failure discards
                // all results and calls handlePersonAndCompany with no arguments, which falls back
                // to cached personal info.
                val personInfoResult = resultHandle(MainApi.serVice.getPersonalInfo(registrationID))
                val companyInfoResult =
                    resultHandle(CommonApi.get().queryUserCompanyInfo())
                val commonResult = resultHandle(
                    CommonApi.get().queryAllCommonComponentsTheme(
                        jsonObject
                    )
                )
                val shoppingGuideInfoResult =
                    resultHandle(CommonApi.get().queryTabInfo())
                val allConfigurationItemsBean = AllConfigurationItemsBean(
                    companyInfoResult,
                    commonResult,
                    shoppingGuideInfoResult
                )
                checkBusinessTimeAndHandle(personInfoResult, allConfigurationItemsBean)
            } catch (e: Exception) {
                handlePersonAndCompany()
            }
        }
    }

    // 登录后检查公司开通时段，未开通则跳转到时间提示页
    private fun checkBusinessTimeAndHandle(
        personInfo: PersonalInfoModel?,
        allConfigurationItemsBean: AllConfigurationItemsBean
    ) {
        viewModelScope.launch {
            try {
                val time = resultHandle(MainApi.serVice.isBusinessTimeOpen())
                // Redirects only when isOpen is explicitly false and linkUrl is non-empty; a null
                // isOpen or an empty link keeps the normal flow.
                if (time != null && time.isOpen == false && !time.linkUrl.isNullOrEmpty()) {
                    setUiEffect(SplashPageEffect.StartBusinessTimeTipPage(time.linkUrl, time.companyName))
                    return@launch
                }
            } catch (e: Exception) {
                // 获取公司开通时段失败，继续正常流程
            }
            // Reached also when the business-hours request threw, so that failure does not block
            // startup.
            handlePersonAndCompany(personInfo, allConfigurationItemsBean)
        }
    }

    //下载OSS json配置文件
    private fun getJsonFileFromOss(isLogin: Boolean) {
        // isLogin only chooses the destination page; the CMS flag is resolved the same way for
        // both.
        viewModelScope.launch {
            try {
                val oj = withContext(Dispatchers.IO) {
                    GetJsonFileFromOssUtils().getJsonFromOss(
                        UrlConfig.WholeStatic.cms_module_gray
                    )
                }

                val cmsModuleGrayModel = GsonUtils.fromJson(
                    oj?.toString(),
                    CmsModuleGrayModel::class.java
                )

                if (TextUtils.equals(cmsModuleGrayModel?.code, "0")) {
                    val data = cmsModuleGrayModel?.data

                    // isFullGray equal to 1 enables the new CMS components for all companies;
                    // otherwise only companies listed in unionIds. The flag is only ever set to
                    // true here, never reset.
                    if (data?.isFullGray == 1) {
                        CompanyConfig.isRegisterNewCmsComponent = true
                    } else {
                        if (data?.unionIds != null &&
                            data.unionIds.contains(UserManager.manager.user.companyId.toString())
                        ) {
                            CompanyConfig.isRegisterNewCmsComponent = true
                        }
                    }
                }

                // On success or failure the same navigation follows, so an unreadable gray file
                // leaves the flag unchanged without stopping startup.
                setUiEffect(if (isLogin) SplashPageEffect.StartIndexPage else SplashPageEffect.StartLoginPage)
            } catch (e: Exception) {
                setUiEffect(if (isLogin) SplashPageEffect.StartIndexPage else SplashPageEffect.StartLoginPage)
            }
        }
    }

    //处理个人信息、公司信息、商店引导配置，判断是否跳转到banding页面
    private fun handlePersonAndCompany(
        personInfo: PersonalInfoModel? = null,
        allConfigurationItemsBean: AllConfigurationItemsBean? = null,
    ) {
        // Without fresh personal info, the copy cached under "key_user_info" is applied with
        // false; fresh info is applied with true. If neither exists, nothing is applied.
        if (personInfo == null) {
            //请求个人信息失败
            val userInfo = MmkvHelper.getInstance().getObject(
                "key_user_info",
                PersonalInfoModel::class.java
            )
            if (userInfo != null) {
                UserManager.manager.setPersonalInfo(userInfo, false)
            }
        } else {
            //请求个人信息成功
            personInfo.setToDfflUser()
            UserManager.manager.setPersonalInfo(personInfo, true)
        }

        val companyConfigBean: CompanyConfigBean? = allConfigurationItemsBean?.companyConfigBean
        //请求公司信息失败
        if (allConfigurationItemsBean == null || companyConfigBean == null) {
            getJsonFileFromOss(true)
        } else {
            //请求公司信息成功
            //缓存中保存全部配置项
            MemberInfoManager.saveAllConfigurationItemsInfo(allConfigurationItemsBean)
            //判断appRedirectUrl是否为空
            if (!TextUtils.isEmpty(companyConfigBean.appRedirectUrl)) {
                //跳转至绑定页，参数为appRedirectUrl
                setUiEffect(SplashPageEffect.StartBindWebPage(companyConfigBean.appRedirectUrl))
            } else {
                getJsonFileFromOss(true)
            }
        }
    }

    private fun syncGrowingIoUserId() {
        val dfUserId = UserManager.manager.user.dfUserId
        // A null or zero dfUserId counts as absent and leaves the GrowingIO user id unchanged.
        if (dfUserId != null && dfUserId != 0L) {
            GrowingIO.getInstance().setUserId(dfUserId.toString())
        }
    }

}
