/*
 * Adds a whole-page data reload alongside the shared per-component refresh.
 */
package com.alvito.cms.components.callback

interface CmsComponentCouponOutToOutCallBack : CmsComponentCommonCallBack {
    fun onRefreshPageData()
}
