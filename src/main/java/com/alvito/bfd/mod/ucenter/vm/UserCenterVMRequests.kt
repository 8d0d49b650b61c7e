package com.alvito.bfd.mod.ucenter.vm

import android.content.Context
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import kotlinx.coroutines.coroutineScope

/**
 * The request steps UserCenterVM starts from its coroutines, each joined to the piece that does
 * the work (loadPageData, whetherToDisplayProductRecommendations, loadCmsMallPageOnIo,
 * submitUserInfoEdit, loadAllCityList).
 */
internal suspend fun UserCenterVM.getPageDataRequest(ctx: Context) = coroutineScope {
    loadPageData(this@getPageDataRequest, ctx)
}

internal suspend fun UserCenterVM.whetherToDisplayProductRecommendationsRequest() = coroutineScope {
    whetherToDisplayProductRecommendations(this@whetherToDisplayProductRecommendationsRequest)
}

internal suspend fun UserCenterVM.buildCmsMallPageDataRequest(
    componentLayoutList: List<CmsComponentBean>,
    result: CmsComponentResultBean,
    vm: UserCenterVM,
) {
    vm.loadCmsMallPageOnIo(componentLayoutList, result)
}

internal suspend fun UserCenterVM.editUserInfoRequest(params: HashMap<String, Any>) {
    submitUserInfoEdit(params)
}

internal suspend fun UserCenterVM.getAllCityListRequest(
    latitude: String?,
    longitude: String?,
    vm: UserCenterVM,
) {
    vm.loadAllCityList(latitude, longitude)
}
