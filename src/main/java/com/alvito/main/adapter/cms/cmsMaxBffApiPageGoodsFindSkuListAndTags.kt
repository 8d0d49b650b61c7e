/*
 * Fetches the SKU list for a CMS goods element and emits the response into the LiveData builder
 * scope. Any exception while building the query or calling SkuApi emits null instead.
 */
package com.alvito.main.adapter.cms

import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.GoodsElement
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean

suspend fun LiveDataScope<ResponseX<ArrayList<FindSkuListAndTagsBean>>?>.cmsMaxBffApiPageGoodsFindSkuListAndTags(item: GoodsElement) {

    try {
        val map = HashMap<String, Any?>()
        map["cityId"] = UserManager.manager.user.currentCityId
        map["categoryId"] = item.categoryId
        // Sends spuId when it is non-null, otherwise mallSpuId, which may itself be null.
        map["spuId"] = item.spuId ?: item.mallSpuId
        map["platform"] = 2
        map["channel"] = 2
        val result = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(map)
        emit(result)
    } catch (ex: Exception) {
        emit(null)
    }
}
