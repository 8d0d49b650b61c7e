package com.alvito.bfd.mod.ucenter.vm

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterVM.processCmsMallComponents(
    componentLayoutList: List<CmsComponentBean>,
    cmsAllComponentsInformation: CmsComponentResultBean,
) {
    // Set when any categorytabs component appears, so the header-only replay is skipped.
    var isLoadedTab = false
    val goodsbarList: ArrayList<CmsComponentBean> = arrayListOf()
    for (item in componentLayoutList) {
        when (item.componentCode) {
            "goodsbar" -> {
                item.pageCode = cmsAllComponentsInformation.pageCode
                goodsbarList.add(item)
            }

            "categorytabs" -> {
                isLoadedTab = true
                item.pageCode = cmsAllComponentsInformation.pageCode
                // Only goodsbar items listed before this categorytabs entry are already in
                // goodsbarList at this call.
                requestCategoryTab(item, goodsbarList)
            }

            else -> {}
        }
    }
    // UI effects are posted on Main even though the loop above runs on IO.
    withContext(Dispatchers.Main) {
        replayPageHeaderData(isLoadedTab, goodsbarList)
    }
}
