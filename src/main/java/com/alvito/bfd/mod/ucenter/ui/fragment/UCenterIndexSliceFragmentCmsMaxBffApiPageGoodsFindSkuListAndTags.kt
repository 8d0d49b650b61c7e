package com.alvito.bfd.mod.ucenter.ui.fragment

import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.GoodsElement
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean

/**
 * Emits once: the response, or null only when the request throws. Business errors stay inside the
 * response.
 */
internal suspend fun LiveDataScope<ResponseX<ArrayList<FindSkuListAndTagsBean>>?>.cmsMaxBffApiPageGoodsFindSkuListAndTags(
    item: GoodsElement
) {
    try {
        val map = HashMap<String, Any?>()
        map["cityId"] = UserManager.manager.user.currentCityId
        //根据item 构件请求参数
        map["categoryId"] = item.categoryId
        // Uses mallSpuId when spuId is null.
        map["spuId"] = item.spuId ?: item.mallSpuId
        map["platform"] = 2 //2 平台方 标识
        map["channel"] = 2 //2 渠道 标识
        val r = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(
            map
        )
        emit(r)
    } catch (e: Exception) {
        //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
        emit(null) //返回值为 null 表示数据请求失败
    }
}
