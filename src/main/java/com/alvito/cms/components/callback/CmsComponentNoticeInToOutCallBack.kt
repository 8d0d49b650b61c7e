/*
 * Adds an event upload and a notice dialog request to the shared refresh.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentBean

interface CmsComponentNoticeInToOutCallBack : CmsComponentCommonCallBack {
    fun onUploadGrowingIoEvent(eventName: String, item: CmsComponentBean)

    fun showNoticeDialog(item: CmsComponentBean)
}
