/*
 * Connects the regular nav-grid CMS component to app services, using the same pattern as the other
 * nav-grid callbacks. It supplies the theme colour, sends one analytics event per tapped item,
 * opens the item's link in the in-app web page and forwards refresh requests to the shared common
 * callback. Tracking and navigation are independent calls, and nothing is cached between them. The
 * item type here is CmsComponentNavGridItem, so this class cannot be swapped for the super
 * nav-grid callback.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentNavGridInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentNavGridItem
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.widget.loading.LoadingDelegate
import org.json.JSONObject

class CmsNavGridCallBack(
    private val context: Context,
    private val callBack: CmsComponentCommonCallBack
) : CmsComponentNavGridInToOutCallBack {
    override fun getGlobalThemeColor(): String? {
        return CompanyConfig.globalThemeColor
    }

    /**
     * Page name and type come from global config, and the item supplies the rest. Any null value
     * passed to put drops that key from the event, so items without a link or floor still produce
     * an event, just with fewer fields.
     */
    override fun upDateElementClickListener(floorNum: String?, item: CmsComponentNavGridItem) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", "\u91d1\u521a\u533a")
            put("df_elementname", "\u91d1\u521a\u533a")
            put("df_HPBanenrNum", item.HPBanenrNum)
            put("df_contentTitle", item.name)
            put("df_JumpAddress", item.linkUrl)
            put("df_floorNum", floorNum)
        }.run {
            Tracking.elementClickCms(this)
        }
    }

    /**
     * The empty-link guard must stay ahead of the when, because the branch test dereferences
     * linkUrl with !!. Both branches call turnWeb with identical arguments except the URL, so any
     * change to title or loading style has to be made twice.
     */
    override fun openLinkUrl(appSource: String, item: CmsComponentNavGridItem) {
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
}
