/*
 * Declares host actions for CmsKKSizeNavGridSenior items: a click, an extend popup with an
 * optional tab name, and a nullable theme colour.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsKKSizeNavGridSenior

interface CmsComponentSizeNavGridInToOutCallBack : CmsComponentCommonCallBack {
    fun onItemViewClickListener(floorNum: String?, item: CmsKKSizeNavGridSenior)
    fun showCMSSizeNavGridExtendPopup(
        floorNum: String?,
        tabName: String?,
        item: CmsKKSizeNavGridSenior
    )

    fun getGlobalThemeColor(): String?
}
