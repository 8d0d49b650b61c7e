/*
 * Sends the same SKU list and tags request as the CMS goods entry version, but builds it from a
 * goods slider element. The whole response is emitted without checking its code, or null if
 * anything throws.
 */
package com.alvito.main.utils

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.GoodSliderGoodsElement
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean

internal suspend fun LiveDataScope<ResponseX<java.util.ArrayList<FindSkuListAndTagsBean>>?>.cmsMaxBffApiPageGoodsFindSkuListAndTagsForGoodSlider(item: GoodSliderGoodsElement) {
    try {
        val map = HashMap<String, Any?>().apply {
            put("cityId", UserManager.manager.user.currentCityId)
            put("categoryId", item.categoryId)
            put("spuId", item.mallSpuId)
            put("platform", 2)
            put("channel", 2)
        }
        // Both functions call cmsMaxBffApiPageGoodsFindSkuList, so observers get the same emitted
        // type from either source.
        val serVice = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(map)
        emit(serVice)
    } catch (e: Exception) {
        emit(null)
    }
}
