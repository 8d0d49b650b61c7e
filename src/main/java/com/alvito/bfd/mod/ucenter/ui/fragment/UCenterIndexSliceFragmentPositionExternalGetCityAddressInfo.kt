package com.alvito.bfd.mod.ucenter.ui.fragment

import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean

/**
 * Emits the address info for the user's current city, or null only when the request throws.
 */
internal suspend fun LiveDataScope<ResponseX<GetNewCityAddressInfoBean>?>.positionExternalGetCityAddressInfo() {
    try {
        val map = HashMap<String, Any?>()
        map["cityId"] = UserManager.manager.user.currentCityId
        val r = SkuApi.serVice.positionExternalGetCityAddressInfo(
            map
        )
        emit(r)
    } catch (e: Exception) {
        //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
        emit(null) //返回值为 null 表示数据请求失败
    }
}
