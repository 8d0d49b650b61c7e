/*
 * Declares host actions for CmsNavGridSuperKKSenior grid elements; getGlobalThemeColor has no
 * default body and may return null.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsNavGridSuperKKSenior

interface CmsComponentKingKongInToOutCallBack : CmsComponentCommonCallBack {
    fun openLinkUrl(appSource: String, item: CmsNavGridSuperKKSenior)
    fun upDateElementClickListener(floorNum: String?, item: CmsNavGridSuperKKSenior)

    fun getGlobalThemeColor(): String?
}
