/*
 * Handles the notice CMS component. It forwards refresh requests to the common callback, records a
 * click event for the notice and shows the notice text in a dialog titled with the announcement
 * string resource. The click event and the dialog come from separate calls, so the component
 * controls whether a tap triggers one or both. No state is held.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentNoticeInToOutCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.dialog.NotificationDialog
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import org.json.JSONObject

class CmsNoticeCallBack(
    private val callBack: CmsComponentCommonCallBack,
    private val context: Context
) : CmsComponentNoticeInToOutCallBack {

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    /**
     * The event always carries the fixed notice module and element names. The item supplies the
     * content and floor, and activityid is the current page code from MemberInfoManager.
     */
    override fun onUploadGrowingIoEvent(eventName: String, item: CmsComponentBean) {
        JSONObject().apply {
            put("df_pagename", CompanyConfig.pageName)
            put("df_pageType", CompanyConfig.pageType)
            put("df_modulename", TrackingNames.Modules.mallNotice)
            put("df_elementname", TrackingNames.Elements.clickNotice)
            put("df_content", item.content)
            put("df_floorNum", item.floorNum)
            put("activityid", MemberInfoManager.getPageCode())
        }.run {
            Tracking.elementClickCms(this)
        }
    }

    override fun showNoticeDialog(item: CmsComponentBean) {
        NotificationDialog(
            context, context.getString(R.string.text_word_announcement), item.content.toString()
        ).let {
            // Registers the dialog with the GrowingIO autotrack hook before it is shown, so the
            // SDK can see the window as it appears.
            WindowShowInjector.dialogShow(it)
            it.show()
        }
    }

}
