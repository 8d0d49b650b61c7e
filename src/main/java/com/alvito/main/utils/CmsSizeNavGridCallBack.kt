/*
 * Serves the size nav-grid CMS component. On an item tap it records the click through the shared
 * CmsComponentCallBackUtils and then opens the item's link. It can open an extend popup built from
 * the item's extendList, forwards refresh requests and supplies the theme colour. Tracking is
 * delegated to utils rather than built here, so the event's fields are defined there.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentSizeNavGridInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.popup.CMSSizeNavGridExtendPopup

class CmsSizeNavGridCallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack
) : CmsComponentSizeNavGridInToOutCallBack {
    override fun showCMSSizeNavGridExtendPopup(
        floorNum: String?,
        tabName: String?,
        item: CmsKKSizeNavGridSenior
    ) {
        // The popup is built from the item's extendList and the floor number, with no other state
        // from this class.
        CMSSizeNavGridExtendPopup.build(
            context, item.extendList, "tabName", floorNum
        )
    }

    override fun onItemViewClickListener(floorNum: String?, item: CmsKKSizeNavGridSenior) {
        // Tracking runs before the link check, so taps on items without a link are still recorded.
        // Unlike the nav-grid callbacks, the link is opened as is, with no token appended for
        // authorize URLs.
        utils.updateSizeNavGridElementClick(item, floorNum)
        if (item.linkUrl.isNullOrEmpty()) {
            return
        }
        TurnUtilsKt.turnWeb(
            context,
            item.linkUrl,
            "",
            LoadingDelegate.typePartLoading,
            realLinkType = item.realLinkType
        )
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun getGlobalThemeColor(): String? {
        return CompanyConfig.globalThemeColor
    }
}
