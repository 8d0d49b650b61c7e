/*
 * Looks up address details for the user's current city and emits the service response, or null if
 * anything throws.
 */
package com.alvito.main.utils

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean

suspend fun LiveDataScope<ResponseX<GetNewCityAddressInfoBean>?>.positionExternalGetCityAddressInfo() {
    try {
        val hashMap = HashMap<String, Any?>()
        // The current city id is the only request parameter.
        val currentCityId = UserManager.getManager().getUser().getCurrentCityId()
        hashMap["cityId"] = currentCityId
        emit(SkuApi.serVice.positionExternalGetCityAddressInfo(hashMap))
    } catch (e: Exception) {
        emit(null)
    }
}
