/*
 * Requests the SKU list and tags for one goods item in the user's current city and emits the
 * response into a LiveData builder scope. The request uses the item's second-level category and
 * SPU id.
 */
package com.alvito.main.adapter.category

import androidx.lifecycle.LiveDataScope

import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean

import java.util.ArrayList
import java.util.HashMap

internal suspend fun LiveDataScope<ResponseX<ArrayList<FindSkuListAndTagsBean>>?>.loadFindSkuListAndTags(
    item: ShoppingGuideGoodsListByCategoryData
) {
    try {
        val requestMap = HashMap<String, Any?>()
        requestMap["cityId"] = UserManager.manager.user.currentCityId
        requestMap["categoryId"] = item.secondCategoryId
        requestMap["spuId"] = item.spuId
        requestMap["platform"] = 2
        requestMap["channel"] = 2
        emit(SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(requestMap))
    } catch (e: Exception) {
        // Observers get null for any failure, including one while reading the user's city, never
        // an exception.
        emit(null)
    }
}
