/*
 * Defines the closed set of user center effects: signals without data, nullable title and toast
 * text, and page payloads carrying headers, tabs, both, or nothing.
 */
package com.alvito.bfd.mod.ucenter.effect

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsTabsResult

sealed class UserCenterEffect {
    object HideLoading : UserCenterEffect()
    object CloseUserTipsEffect : UserCenterEffect()
    data class SetTopTitle(val title: String?) : UserCenterEffect()
    data class ShowToast(val message: String?) : UserCenterEffect()

    /**
     * Items are untyped, so a receiver must check each element's type before using it.
     */
    data class ReturnPageData(val result: ArrayList<Any>) : UserCenterEffect()

    /**
     * header表头数据
     */
    data class ReplayOnlyPageHeaderData(
        val headers: ArrayList<CmsComponentBean>
    ) : UserCenterEffect()

    /**
     * tabs数据
     */
    data class ReplayOnlyTabsData(
        val cmsTabsResult: ArrayList<CmsTabsResult>,
        val layoutId: String,
        val pageCode: String?
    ) : UserCenterEffect()

    /**
     * Unlike the tabs-only case, the tab list here may be null, and headers can be reassigned
     * after creation.
     */
    data class ReplayHeaderDataAndTabs(
        var headers: ArrayList<CmsComponentBean>,
        val cmsTabsResult: ArrayList<CmsTabsResult>?,
        val layoutId: String,
        val pageCode: String?
    ) : UserCenterEffect()

    object ReplayNoData : UserCenterEffect()

}
