/*
 * Declares the same three members as CmsComponentKingKongInToOutCallBack, with identical
 * signatures, each for CmsNavGridSuperKKSenior items.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsNavGridSuperKKSenior

interface CmsComponentNavgridPictureInToOutCallBack : CmsComponentCommonCallBack {
    fun openLinkUrl(appSource: String, item: CmsNavGridSuperKKSenior)
    fun upDateElementClickListener(floorNum: String?, item: CmsNavGridSuperKKSenior)

    fun getGlobalThemeColor(): String?
}
