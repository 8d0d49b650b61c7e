/*
 * Fetches the address info for the user's current city and emits the response into a LiveData
 * builder scope. Any exception during the request is emitted as null.
 */
package com.alvito.main.adapter.category

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean

import java.util.HashMap

internal suspend fun LiveDataScope<ResponseX<GetNewCityAddressInfoBean>?>.loadCityAddressInfo() {
    try {
        val requestMap = HashMap<String, Any?>()
        requestMap["cityId"] = UserManager.manager.user.currentCityId
        emit(SkuApi.serVice.positionExternalGetCityAddressInfo(requestMap))
    } catch (e: Exception) {
        emit(null)
    }
}
