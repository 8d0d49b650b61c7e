/*
 * Queries the SKU list and tags for one CMS goods entry and emits the whole response without
 * checking its code. The observer reads the result, and an exception emits null.
 */
package com.alvito.main.utils

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean

internal suspend fun LiveDataScope<ResponseX<java.util.ArrayList<FindSkuListAndTagsBean>>?>.cmsMaxBffApiPageGoodsFindSkuListAndTags(item: CmsGoodsList) {
    try {
        // The request pairs the current city with the item's category and mall SPU ids, and
        // platform and channel are fixed at 2.
        val map = HashMap<String, Any?>().apply {
            put("cityId", UserManager.manager.user.currentCityId)
            put("categoryId", item.categoryId)
            put("spuId", item.mallSpuId)
            put("platform", 2)
            put("channel", 2)
        }
        val serVice = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(map)
        emit(serVice)
    } catch (e: Exception) {
        emit(null)
    }
}
