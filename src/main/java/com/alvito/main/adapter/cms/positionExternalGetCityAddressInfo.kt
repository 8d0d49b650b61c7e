/*
 * Fetches address information for the current user's city through SkuApi. It emits the response,
 * or null if the call throws.
 */
package com.alvito.main.adapter.cms

import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean

suspend fun LiveDataScope<ResponseX<GetNewCityAddressInfoBean>?>.positionExternalGetCityAddressInfo() {

    try {
        val map = HashMap<String, Any?>()
        map["cityId"] = UserManager.manager.user.currentCityId
        val result = SkuApi.serVice.positionExternalGetCityAddressInfo(map)
        emit(result)
    } catch (e: Exception) {
        emit(null)
    }
}
