package com.alvito.bfd.mod.ucenter.vm

import com.alvito.cms.components.model.CmsComponentResultBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * @desc 是否加载商品推荐
 */
internal suspend fun CoroutineScope.whetherToDisplayProductRecommendations(vm: UserCenterVM) {
    val pageCodeBean = vm.getGoodsRecommendPageCode()
    // Without a page code, return early: nothing is fetched and the handler is not called.
    val pageCode = pageCodeBean?.pageCode ?: return
    val awaitProductRecommendationResult = async {
        vm.featchCmsAllComponentsInformation(pageCode)
    }
    val cmsAllComponentsInformation: CmsComponentResultBean? = awaitProductRecommendationResult.await()
    // A null result is still passed to the handler, on the main thread.
    withContext(Dispatchers.Main){
        vm.handleProductRecommendations(cmsAllComponentsInformation)
    }
}
