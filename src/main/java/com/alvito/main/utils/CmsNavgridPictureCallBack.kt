/*
 * Serves the picture nav-grid CMS component with the same four duties as the other nav-grid
 * callbacks: analytics on tap, opening the item link, forwarding refresh and returning the theme
 * colour. It reuses the CmsNavGridSuperKKSenior item model, and only the fixed module and element
 * strings in the click event differ from the super nav-grid version. Every method is stateless, so
 * calls may come in any order. Navigation depends only on the item's link and realLinkType, plus
 * the user token for authorize links.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentNavgridPictureInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsNavGridSuperKKSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

class CmsNavgridPictureCallBack(
    private val context: Context,
    private val callBack: CmsComponentCommonCallBack
) : CmsComponentNavgridPictureInToOutCallBack {
    /**
     * Each field is written with put, so a null floorNum, name or linkUrl removes that key instead
     * of storing a JSON null. HPBanenrNum is copied as the item holds it, with no offset applied.
     */
    override fun upDateElementClickListener(floorNum: String?, item: CmsNavGridSuperKKSenior) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", "\u56fe\u7247\u91d1\u521a\u533a")
            put("df_elementname", "\u70b9\u51fb\u56fe\u7247\u91d1\u521a\u533a")
            put("df_HPBanenrNum", item.HPBanenrNum)
            put("df_contentTitle", item.name)
            put("df_JumpAddress", item.linkUrl)
            put("df_floorNum", floorNum)
        }.run {
            Tracking.elementClickCms(this)
        }
    }

    /**
     * Returns early on a missing link, so the !! in the branch test is only reached with a
     * non-empty string. The token is read from UserManager at tap time, so a later login or logout
     * is reflected on the next tap.
     */
    override fun openLinkUrl(appSource: String, item: CmsNavGridSuperKKSenior) {
        if (item.linkUrl.isNullOrEmpty()) {
            return
        }
        when {
            // OAuth authorize links get the user's token appended
            item.linkUrl!!.contains("/max/oauth/authorize") -> {
                TurnUtilsKt.turnWeb(
                    context,
                    item.linkUrl + "&dfflone=" + UserManager.getManager().user.token,
                    "",
                    LoadingDelegate.typePartLoading,
                    realLinkType = item.realLinkType
                )
            }
            else -> {
                TurnUtilsKt.turnWeb(
                    context,
                    item.linkUrl,
                    "",
                    LoadingDelegate.typePartLoading,
                    realLinkType = item.realLinkType
                )
            }
        }
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun getGlobalThemeColor(): String? {
        return CompanyConfig.globalThemeColor
    }
}
