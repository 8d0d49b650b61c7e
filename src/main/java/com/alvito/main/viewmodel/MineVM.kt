/*
 * Backs the Mine page. Each request runs inside a liveData block, passes through handle and emits
 * the result once, or null when the call throws. Every call, or every read of configList, starts a
 * new request.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.alvito.base.model.PersonalInfoModel
import com.alvito.common.viewmodel.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.model.UCenterConfigModel
import com.alvito.main.model.WaitSignCareNumModel

/**
 * 我的（MineFragment）：每个请求以 LiveData 交给页面，失败时给出 null
 */
class MineVM : XViewModel() {

    /**
     * 我的待签收数量
     */
    fun waitSignCareNum(): LiveData<WaitSignCareNumModel?> = liveData {
        // runCatching hides failures here, so a null result means the count could not be loaded.
        emit(runCatching { handle(MainApi.serVice.waitSignCareNum()) }.getOrNull())
    }

    /**
     * 个人中心配置；每次读取都重新请求，页面用它刷新
     */
    val configList: LiveData<ArrayList<UCenterConfigModel>?>
        get() = liveData {
            val result = try {
                // Unlike the other two requests, this one shows an error toast before it emits
                // null.
                handle(MainApi.serVice.getConfigList())
            } catch (e: Exception) {
                showErrorToast(e)
                null
            }
            emit(result)
        }

    /**
     * 获取个人信息，id 为推送的注册 ID
     */
    fun getInfo(id: String): LiveData<PersonalInfoModel?> = liveData {
        emit(runCatching { handle(MainApi.serVice.getPersonalInfo(id)) }.getOrNull())
    }
}
