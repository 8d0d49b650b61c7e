/*
 * Sends an add-to-cart request and emits the server response into the LiveData scope. The request
 * body combines the chosen address, the category and goods ids, the quantity and the current
 * user's token. If building the body or making the call throws, null is emitted, so observers must
 * treat null as a failed request.
 */
package com.alvito.main.utils

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.request.JsonCreator
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress

suspend fun LiveDataScope<ResponseX<Any?>?>.newCartContractAddCartItem(
    defalutCityAddress: DefalutCityAddress,
    categoryId: Long?,
    goodsId: Long?,
    goodsNum: String?,
    gioTraceId: String?
) {
    try {
        // The ids and quantity may be null and are still passed to addProperty. The token is read
        // at the moment of the call, so it reflects whoever is logged in then.
        val options = JsonCreator()
            .addProperty("platform", "1")
            .addProperty("provinceId", defalutCityAddress.provinceId)
            .addProperty("provinceName", defalutCityAddress.provinceName)
            .addProperty("cityId", defalutCityAddress.cityId)
            .addProperty("city", defalutCityAddress.cityId)
            .addProperty("cityName", defalutCityAddress.cityName)
            .addProperty("regionId", defalutCityAddress.regionId)
            .addProperty("regionName", defalutCityAddress.regionName)
            .addProperty("streetId", defalutCityAddress.streetId)
            .addProperty("streetName", defalutCityAddress.streetName)
            .addProperty("categoryId", categoryId)
            .addProperty("goodsId", goodsId)
            .addProperty("goodsNum", goodsNum)
            .addProperty("gioTraceId", gioTraceId)
            .addProperty("token", UserManager.getManager().getUser().getToken())
            .create()
        // The function suspends until the service returns, and the response is emitted as it
        // arrives, without any check of its code.
        emit(SkuApi.serVice.newCartContractAddCartItemForBfd(options))
    } catch (e: Exception) {
        emit(null)
    }
}
