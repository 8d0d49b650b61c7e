/*
 * Handles tile-component events. A tile tap opens the tile's link and then records the click
 * through the injected utility. Refresh requests are passed unchanged to the common callback.
 */
package com.alvito.main.utils

import android.content.Context

import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentTilesInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentPorcelainContentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate

class CmsComponentTilesCallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack
) : CmsComponentTilesInToOutCallBack {
    override fun onLLContainerListener(
        layoutPosition: Int,
        item: CmsComponentPorcelainContentBean,
        floorNum: String?
    ) {
        TurnUtilsKt.turnWeb(context, item.link, "", LoadingDelegate.typePartLoading, false, item.realLinkType)
        // The position and floorNum are passed through unchanged, so the utility can work out the
        // reported values itself.
        utils.updateTilesElementClick(layoutPosition, item, floorNum)
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

}
