/*
 * Connects the aggregated navigation grid component to app actions. The extend action builds a
 * popup from the item's extra entries. An item tap passes its linkUrl and realLinkType to
 * TurnUtilsKt.turnWeb with partial loading, then reports the click through the shared utils
 * helper. Refresh requests go straight to the common callback.
 */
package com.alvito.main.utils

import android.content.Context

import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.popup.CMSKingKongExtendPopup

/**
 * 聚合导航宫格组件回调
 **/
internal class AggNavGridCallBack(
    private val context: Context,
    private var utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack
) : CmsComponentAggNavGridInToOutCallBack {

    override fun showCmsKingKongExtendPopup(
        floorNum: String?,
        tabName: String?,
        item: CmsAggNavGridKKSenior
    ) {
        // A null extendList becomes an empty list, so the popup is still built.
        CMSKingKongExtendPopup.build(context, item.extendList ?: arrayListOf(), tabName, floorNum)
    }

    override fun onItemViewClickListener(
        floorNum: String?,
        tabName: String?,
        position: Int,
        item: CmsAggNavGridKKSenior
    ) {
        TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading, realLinkType = item.realLinkType)
        // The click is reported after turnWeb is called, with the same position, tab and floor
        // that the grid passed in.
        utils.updateAggNavGridElementClick(item, position, tabName, floorNum)
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

}
