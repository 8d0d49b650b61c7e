/*
 * Backs the home (workbench) page. Each fetch method returns a new liveData block that runs its
 * request once the LiveData becomes active, passes the response through resultHandle and emits a
 * single value. Calling a method again therefore sends a new request. A failure emits null instead
 * of raising an error. process ignores every event, and initState gives an empty state, so results
 * reach the page only through these LiveData.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.api.MainApi
import com.alvito.main.effect.HomePageEffect
import com.alvito.main.effect.HomePageEvent
import com.alvito.main.effect.HomePageState
import com.alvito.main.model.CurrencyConfig
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.home.HomeModels

/**
 * 首页（工作台）：每个请求以 LiveData 交给页面，失败时给出 null，由页面决定显示缓存或失败页
 */
class HomeVM : YViewModel<HomePageState, HomePageEffect, HomePageEvent>() {

    override fun initState(): HomePageState {
        return HomePageState()
    }

    override fun process(ev: HomePageEvent) = Unit

    fun getCurrencyConfig(): LiveData<CurrencyConfig?> = liveData {
        // runCatching turns any thrown failure, from the network or from resultHandle, into null
        // without showing a toast.
        emit(runCatching { resultHandle(MainApi.serVice.getCurrencyConfig()) }.getOrNull())
    }

    fun getMyAccount(): LiveData<MyAccountInfoModel?> = liveData {
        emit(runCatching { resultHandle(MainApi.serVice.getMyAccount()) }.getOrNull())
    }

    fun queryHomeAir(): LiveData<QueryHomeAirModel?> = liveData {
        emit(runCatching { resultHandle(MainApi.serVice.queryHomeAir()) }.getOrNull())
    }

    fun getHomeModels(): LiveData<HomeModels?> = liveData {
        val result = try {
            resultHandle(MainApi.serVice.getHomePage())
        } catch (e: Exception) {
            showErrorToast(e)
            null
        }
        emit(result)
    }

    fun countUnReadNum(): LiveData<Int?> = liveData {
        emit(runCatching { resultHandle(MainApi.serVice.countUnReadNum()) }.getOrNull())
    }

    fun getTaskMessageTips(): LiveData<TaskMessageTipsModel?> = liveData {
        emit(runCatching { resultHandle(MainApi.serVice.getTaskMessageTips()) }.getOrNull())
    }

    /**
     * 是否集团新版（余额入口跳转新的资金账户页）
     */
    fun getIsNewVersion(): LiveData<Boolean?> = liveData {
        // A null shortDomain is sent as an empty string, and companyId is sent in its string form.
        emit(runCatching {
            resultHandle(
                MainApi.serVice.getPersonalPageVersion(
                    UserManager.manager.user.shortDomain ?: "",
                    UserManager.manager.user.companyId.toString()
                )
            )
        }.getOrNull())
    }

    /**
     * 当前城市所在省份，以 JSON 文本保存为用户地址
     */
    fun getProvince(cityId: Long): LiveData<String?> = liveData {
        emit(runCatching {
            val map = HashMap<String, Any>()
            map["cityId"] = cityId
            // The city id is sent as a one-entry map body.
            val result = resultHandle(MainApi.serVice.getProvince(map))
            // A null result stays null instead of being serialised; otherwise the model becomes
            // JSON text.
            result?.let { LocalJsonUtils.bean2Json(it) }
        }.getOrNull())
    }
}
