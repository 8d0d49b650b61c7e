/*
 * Adds a goods item to the cart and emits the response into the LiveData scope, or null if
 * anything throws. The request is a JSON body built from the given address, the goods identifiers,
 * the trace id and the current user's token, and it is posted through SkuApi.
 */
package com.alvito.main.adapter.cms

import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.request.JsonCreator
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress

suspend fun LiveDataScope<ResponseX<Any?>?>.newCartContractAddCartItem(address: DefalutCityAddress, categoryId: Long?, goodsId: Long?, goodsNum: String?,gioTraceId:String?) {
    try {
        // The address's cityId is written under both "cityId" and "city". Here platform is the
        // string "1", while the SKU list query sends the number 2.
        val requestBody = JsonCreator().addProperty("platform", "1")
                .addProperty("provinceId", address.provinceId)
                .addProperty("provinceName", address.provinceName)
                .addProperty("cityId", address.cityId)
                .addProperty("city",address.cityId)
                .addProperty("cityName", address.cityName)
                .addProperty("regionId", address.regionId)
                .addProperty("regionName", address.regionName)
                .addProperty("streetId", address.streetId)
                .addProperty("streetName", address.streetName)
                .addProperty("categoryId", categoryId)
                .addProperty("goodsId", goodsId)
                .addProperty("goodsNum", goodsNum)
                .addProperty("gioTraceId", gioTraceId)
                .addProperty("token", UserManager.manager.user.token)
                .create()

        val result = SkuApi.serVice.newCartContractAddCartItemForBfd(requestBody)
        emit(result)
    } catch (ex: Exception) {
        emit(null)
    }
}
