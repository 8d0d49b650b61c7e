/*
 * Closed set of outcomes the multi-tab mall reports to its view: loading, empty, failed and
 * tab-list states, search words, a location prompt, a city switch, and a fallback to the old mall.
 */
package com.alvito.baifude.mod.multitabmall.effect

import com.alvito.baifude.mod.multitabmall.model.SearchWordListBean
import com.alvito.base.model.MainCityModel
import com.alvito.cms.components.model.CmsComponentMultiTabsItem

sealed class MultiTabMallEffect {
    object ShowLoading : MultiTabMallEffect()
    object HideLoadingShowEmpty: MultiTabMallEffect()
    object HideLoadingShowFailed: MultiTabMallEffect()
    data class HideLoadingShowMultiTabs(val multiTabList: ArrayList<CmsComponentMultiTabsItem>) : MultiTabMallEffect()
    /**
     * The word list may be null, so the receiver must handle a missing list as well as an empty
     * one.
     */
    data class ReplyWordList(val words: ArrayList<SearchWordListBean>?) : MultiTabMallEffect()
    data class ReplyLocationPop(val result: MainCityModel?) : MultiTabMallEffect()
    data class ReplayCitySwitch(val result: MainCityModel) : MultiTabMallEffect()
    object SwitchToOldMall: MultiTabMallEffect()

    //这个效果用于处理不需要刷新，但是需要停止loading效果的情况
    object NoRefreshButStopLoading : MultiTabMallEffect()
}
