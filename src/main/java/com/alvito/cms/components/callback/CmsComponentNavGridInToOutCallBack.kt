/*
 * Adds two item callbacks to the shared refresh. Only the first one takes a floor number.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentNavGridItem

interface CmsComponentNavGridInToOutCallBack : CmsComponentCommonCallBack {
    fun getGlobalThemeColor(): String?

    fun upDateElementClickListener(floorNum: String?, item: CmsComponentNavGridItem)

    fun openLinkUrl(appSource: String, item: CmsComponentNavGridItem)
}
