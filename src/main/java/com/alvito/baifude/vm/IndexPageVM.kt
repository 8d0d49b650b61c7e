/*
 * Drives the home screen. The UI sends IndexPageEvent values to process, which hands each one to a
 * private method. That method launches a coroutine in viewModelScope, calls CommonApi or MainApi,
 * and reports the result back as an IndexPageEffect through setUiEffect. Every request is wrapped
 * in runCatching, so exceptions are caught inside the coroutine. On failure, some methods send a
 * null reply, some only call handleException, and others send nothing. The requests are
 * independent and need no particular order.
 */
package com.alvito.baifude.vm

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.AppUtils
import com.alvito.baifude.effect.IndexPageEffect
import com.alvito.baifude.effect.IndexPageEvent
import com.alvito.baifude.effect.IndexPageState
import com.alvito.common.api.CommonApi
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi

import kotlinx.coroutines.launch

/**
 * 主页VM
 */
class IndexPageVM : YViewModel<IndexPageState, IndexPageEffect, IndexPageEvent>() {
    /**
     * The starting state is a default IndexPageState; no handler here changes it, and results
     * leave only as effects.
     */
    override fun initState() = IndexPageState()

    override fun process(ev: IndexPageEvent) {
        // Each branch only launches work and returns at once, so effects arrive later in whatever
        // order the requests finish.
        when (ev) {
            is IndexPageEvent.FetchCompanyInfo -> queryCompanyInfo()
            is IndexPageEvent.FetchCurrentCity -> queryCurrentCity(ev.latitude,ev.longitude)
            is IndexPageEvent.FetchApkVersion -> checkAppVersion()
            is IndexPageEvent.FetchPersonInfo -> getPersonInfo(ev.ctx)
            is IndexPageEvent.FetchPopupInfo -> getUserPopupInfo()
            is IndexPageEvent.SetPopupTips -> setPopupTips(ev.id)
            is IndexPageEvent.FetchCityList -> getAllCityList(ev.latitude,ev.longitude)
        }
    }

    /**
     * 查询所属公司信息本地配置
     */
    private fun queryCompanyInfo() {
        viewModelScope.launch {
            // Both the request and resultHandle run inside runCatching, so an exception from
            // either goes to onFailure instead of escaping the coroutine.
            runCatching {
                resultHandle(CommonApi.get().queryUserCompanyInfo())
            }.onSuccess {
                setUiEffect(IndexPageEffect.ReplyCompanyInfo(it))
            }.onFailure {
                // A null ReplyCompanyInfo is still sent after handleException, so the screen
                // receives a reply on both the success and failure paths.
                handleException(it)

                // 请求失败时回传空值
                setUiEffect(IndexPageEffect.ReplyCompanyInfo(null))
            }
        }
    }

    /**
     * 获取当前所在城市
     */
    private fun queryCurrentCity(latitude:String,longitude:String){
        viewModelScope.launch {
            runCatching {
                // The coordinates are sent as the given strings, under the keys latitude and
                // longitude.
                resultHandle(MainApi.getSerVice().getCurrentCity(hashMapOf<String, Any>("latitude" to latitude, "longitude" to longitude)))
            }.onSuccess {
                setUiEffect(IndexPageEffect.ReplyCurrentCity(it))
            }.onFailure {
                // The same pattern applies here: handleException runs, then ReplyCurrentCity(null)
                // is sent.
                handleException(it)

                // 请求失败时回传空值
                setUiEffect(IndexPageEffect.ReplyCurrentCity(null))
            }
        }
    }

    /**
     * 检查当前版本号
     */
    private fun checkAppVersion() {
        viewModelScope.launch {
            runCatching {
                // The installed app's version name is read on every check and sent with the
                // request.
                val appVersionName = AppUtils.getAppVersionName()
                resultHandle(MainApi.getSerVice().checkAppVersion(appVersionName))
            }.onSuccess {
                setUiEffect(IndexPageEffect.ReplyApkVersion(it))
            }.onFailure {
            }
        }
    }

    /**
     * 获取个人信息（携带极光推送注册id）
     */
    private fun getPersonInfo(ctx:Context) {
        viewModelScope.launch {
            // The JPush registration ID read from ctx goes along with the request, and the raw
            // response is checked below without resultHandle.
            runCatching {
                //极光推送
                val registrationID = JPushInterface.getRegistrationID(ctx)
                MainApi.getSerVice().getPersonalInfo(registrationID)
            }.onSuccess {
                // An effect is sent only when the code equals "0"; TextUtils.equals treats a null
                // response or null code as unequal. For example, code "0" sends
                // ReplyPersonInfo(data), while code "1" sends nothing.
                if (TextUtils.equals("0", it?.code)){
                    setUiEffect(IndexPageEffect.ReplyPersonInfo(it?.data))
                }
            }
        }
    }

    /**
     * 获取用户弹窗
     */
    private fun getUserPopupInfo(){
        viewModelScope.launch{
            runCatching {
                // A failure here produces no effect and no handleException call.
                resultHandle(MainApi.getSerVice().getUserPopupInfo())
            }.onSuccess {
                setUiEffect(IndexPageEffect.ReplyPopupInfo(it))
            }
        }
    }

    /**
     * 设置不再提示
     */
    private fun setPopupTips(id:Long){
        val map = hashMapOf<String, Any>("noticePopUpConfigId" to id)
        viewModelScope.launch{
            runCatching {
                // The id is passed directly, and no effect is sent whether the call succeeds or
                // fails.
                resultHandle(MainApi.getSerVice().setPopupTips(id))
            }.onSuccess {
            }
        }
    }

    /**
     * 获取所有城市号和城市名字
     */
    private fun getAllCityList(latitude:String,longitude:String){
        viewModelScope.launch{
            runCatching {
                // On failure only handleException runs; no ReplyCityList is sent.
                resultHandle(MainApi.getSerVice().cityList(hashMapOf<String, Any>("latitude" to latitude, "longitude" to longitude)))
            }.onSuccess {
                setUiEffect(IndexPageEffect.ReplyCityList(it))
            }.onFailure {
                handleException(it)
            }
        }
    }
}
