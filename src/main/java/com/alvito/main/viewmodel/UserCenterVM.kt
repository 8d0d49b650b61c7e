/*
 * Builds the user center screen's data and sends it to the view as UserCenterEffect values, in
 * answer to UserCenterEvent values passed to process. Handlers read the current user from
 * UserManager, call MainApi or UserApi inside viewModelScope, and post the results as effects.
 * Page loading runs three requests in a fixed order: the version flag, then the wallet (skipped
 * when the old version is flagged), then the page modules. buildUpData turns the modules into one
 * flat list for rendering. isOldVersion is set by the first request and read by the second.
 */
package com.alvito.main.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.R
import com.alvito.main.api.MainApi
import com.alvito.main.effect.UserCenterEffect
import com.alvito.main.effect.UserCenterEvent
import com.alvito.main.effect.UserCenterState
import com.alvito.main.model.mine.MineConfig
import com.alvito.main.model.mine.MineModel
import com.alvito.main.model.mine.ModuleItem
import com.alvito.user.api.UserApi

import kotlinx.coroutines.launch

class UserCenterVM : YViewModel<UserCenterState, UserCenterEffect, UserCenterEvent>() {

    /**
     * Starts false, so the wallet is requested until a version response says otherwise; a failed
     * or null version response leaves the previous value in place.
     */
    var isOldVersion = false


    override fun initState(): UserCenterState {
        return UserCenterState()
    }

    /**
     * Events not matched below are ignored.
     */
    override fun process(ev: UserCenterEvent) {
        when (ev) {
            is UserCenterEvent.GetTopTitle -> {
                getTopTitle()
            }
            is UserCenterEvent.GetPageData -> {
                getPageData(ev.ctx)
            }
            is UserCenterEvent.EditUserInfo -> {
                editUserInfo()
            }
            is UserCenterEvent.GetAllCity -> {
                getAllCityList(ev.latitude, ev.longitude)
            }
            else -> {}
        }
    }


    private fun getTopTitle() {
        // When the title is shown but the company name is empty, no effect is sent at all. Names
        // longer than 9 characters are cut, so a 12-character name becomes its first 9 characters
        // plus "...".
        if (UserManager.manager.personalInfo?.isShowTitle == true) {
            var title: String? = null
            if (UserManager.manager.personalInfo?.companyName.isNullOrEmpty().not()) {
                title = if (UserManager.manager.personalInfo?.companyName!!.length > 9) {
                    UserManager.manager.personalInfo?.companyName!!.substring(0, 9) + "..."
                } else {
                    UserManager.manager.personalInfo?.companyName
                }
                setUiEffect(UserCenterEffect.SetTopTitle(title))
            }
        } else {
            setUiEffect(UserCenterEffect.SetTopTitle(""))
        }
    }

    private fun getPageData(ctx: Context) {
        // Each request has its own try, so a failed version or wallet call does not stop the page
        // from loading. Only a failure of the page call shows a toast, and HideLoading is sent at
        // the end in every case.
        viewModelScope.launch {
            var versionResult: Boolean? = false
            var walletResult: ArrayList<MineConfig>? = arrayListOf()
            try {
                val response = MainApi.serVice.getPersonalPageVersion(
                    UserManager.manager.user.shortDomain ?: "",
                    UserManager.manager.user.companyId.toString()
                )
                versionResult = resultHandle(response)
                versionResult?.let { isOldVersion = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // On failure, or when skipped, walletResult stays an empty list and MY_WALLET
                // keeps the configs the server sent.
                if (isOldVersion.not()) walletResult = resultHandle(MainApi.serVice.getWalletInfo())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val result: MineModel? = resultHandle(MainApi.serVice.getPersonalPage())
                handlePageData(ctx, walletResult, result)
            } catch (e: Exception) {
                showErrorToast(e)
            }
            setUiEffect(UserCenterEffect.HideLoading)
        }
    }


    private fun handlePageData(ctx: Context, wallet: ArrayList<MineConfig>?, result: MineModel?) {
        // On success this sends HideLoading once here and again after getPageData's last try.
        setUiEffect(UserCenterEffect.HideLoading)
        if (result == null) return
        buildUpData(ctx, wallet, result)
    }

    /**
     * 处理渲染数据
     */
    private fun buildUpData(ctx: Context, wallet: ArrayList<MineConfig>?, data: MineModel?) {
        if (data == null) return
        val listData = arrayListOf<Any>()
        var isShowFunctionalMill = false
        // The personal info, when present, is always the first list item.
        if (data.personalInfoVO != null) listData.add(data.personalInfoVO!!)
        // With no modules the list holds only the personal info, and the default settings section
        // is not added.
        if (data.module.isNullOrEmpty()) {
            setUiEffect(UserCenterEffect.ReturnPageData(listData))
            return
        }

        // Modules keep the server order; a module whose code matches none of the branches below is
        // dropped.
        data.module?.forEach { item ->
            var vo = item

            //福利签到
            if (vo.code.equals("NOTIFICATION")) {
                val viewType = setWelfareSign(vo)
                if (viewType != null) listData.add(viewType)
            } else {
                //我的钱包
                if (vo.code.equals("MY_WALLET")) {
                    if (!wallet.isNullOrEmpty()) {
                        // A non-empty wallet response replaces the server's wallet configs.
                        vo = ModuleItem("MY_WALLET", wallet, 0, 0)
                    }
                    val viewType = setWallet(vo)
                    if (viewType != null) listData.add(viewType)
                } else {
                    if (vo.code.equals("WELFARE")) {
                        // WELFARE is always added, with its server configs replaced by an empty
                        // list.
                        vo = ModuleItem("WELFARE", arrayListOf(), 0, 0)
                        listData.add(vo)
                    } else {
                        //我的订单
                        if (vo.code.equals("MY_ORDER")) {
                            setOrders(vo, listData)
                        } else {
                            //应用
                            if (vo.code.equals("APPLICATION")) {
                                val viewType = setApplications(vo)
                                if (viewType != null) listData.add(viewType)
                                //我的功能
                            } else if (vo.code.equals("FUNCTIONAL")) {
                                val viewType = setFuns(ctx, vo)
                                if (viewType != null) listData.add(viewType)
                                // Records that the server sent a functional section, so the
                                // default one below is not appended.
                                isShowFunctionalMill = true
                            }
                        }
                    }
                }
            }
        }
        if (!isShowFunctionalMill) {
            val viewType = setFuns(ctx, null)
            if (viewType != null) listData.add(viewType)
        }
        setUiEffect(UserCenterEffect.ReturnPageData(listData))
    }

    /**
     * 福利签到
     */
    private fun setWelfareSign(vo: ModuleItem): MineConfig? {
        // Returns the first config only when its number parses to a positive value. For example,
        // "3" is kept, while "0", null or text that does not parse gives null.
        if (vo.configs.isNullOrEmpty()) return null
        try {
            val number = vo.configs!![0].number?.toDouble() ?: 0.0
            if (number > 0) return vo.configs!![0]
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 我的钱包
     */
    private fun setWallet(vo: ModuleItem): ModuleItem? {
        if (vo.configs.isNullOrEmpty()) return null
        return vo
    }

    /**
     * 我的订单
     */
    private fun setOrders(vo: ModuleItem, listData: ArrayList<Any>) {
        // Moves MY_HEALTH_ORDER entries into a separate module added after the main orders. For
        // example, configs [A, MY_HEALTH_ORDER, B] give vo with [A, B], then a health module with
        // one entry. vo is changed in place.
        if (vo.configs.isNullOrEmpty()) return
        val data = arrayListOf<MineConfig>()
        val healthData = arrayListOf<MineConfig>()
        val healthVO = ModuleItem(configs = healthData)
        vo.configs?.forEach {
            if (TextUtils.equals("MY_HEALTH_ORDER", it.code)) {
                healthVO.code = it.code
                healthData.add(it)
            } else {
                data.add(it)
            }
        }
        if (data.isNotEmpty()) {
            vo.configs = data
            listData.add(vo)
        }
        if (healthData.isNotEmpty()) {
            healthVO.configs = healthData
            listData.add(healthVO)
        }
    }

    /**
     * 应用
     */
    private fun setApplications(vo: ModuleItem): ModuleItem? {
        if (vo.configs.isNullOrEmpty()) return null
        return vo
    }

    /**
     * 我的功能
     */
    private fun setFuns(ctx: Context, vo: ModuleItem?): ModuleItem? {
        // createFunsData always includes at least the settings entry.
        val data = createFunsData(ctx, vo)
        if (data.isEmpty()) return null
        if (vo == null) {
            return ModuleItem("FUNCTIONAL", data, 10, 10)
        } else {
            // Overwrites the module's configs with the list that may have the settings entry
            // appended.
            vo.configs = data
            return vo
        }
    }

    private fun createFunsData(ctx: Context, vo: ModuleItem?): ArrayList<MineConfig> {
        val data = arrayListOf<MineConfig>()
        // The settings label comes from string resources, which is why a Context is passed down
        // from the event.
        val text1 = ctx.resources.getString(R.string.text_word_setting)
        var add = false
        val setting =
            MineConfig("SETTINGS", false, "", "", text1, 0, "", true, 0)
        //没有配置时只添加默认的设置项，配置中缺少设置项时补在末尾
        if (vo == null) {
            add = true
            data.add(setting)
        } else if (vo.configs.isNullOrEmpty()) {
            data.add(setting)
            add = true
        } else {
            vo.configs?.forEach {
                // add marks that a SETTINGS entry is already present, so no second one is appended
                // below.
                if (TextUtils.equals("SETTINGS", it.code)) add = true
                data.add(it)
            }
        }
        if (!add) data.add(setting)
        return data
    }


    /**
     * 更新语言
     */
    private fun editUserInfo() {
        val param = hashMapOf<String, Any>()
        // Sends 1 when the app language is English and 2 otherwise.
        val langId = if (LanguageUtil.isEN()) 1 else 2
        param["lang"] = langId
        viewModelScope.launch {
            try {
                // The result is not used and any exception is swallowed, so the view gets no
                // effect either way.
                UserApi.serVice.editUserInfo(
                    param
                )
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 获取所有城区列表
     */
    private fun getAllCityList(latitude: String, longitude: String) {
        viewModelScope.launch {
            try {
                val result = resultHandle(
                    MainApi.serVice.cityList(
                        hashMapOf<String, Any>("latitude" to latitude,
                        "longitude" to longitude)
                    )
                )
                // The parsed list is passed to the view unchanged.
                setUiEffect(UserCenterEffect.ReplyCityList(result))
            } catch (e: Exception) {
                // Failures go to handleException rather than showErrorToast, unlike the page load.
                handleException(e)
            }
        }
    }


}
