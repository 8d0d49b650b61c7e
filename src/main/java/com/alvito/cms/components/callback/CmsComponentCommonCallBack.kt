package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentBean

/**
 * What every CMS component callback offers: a component whose content turned out empty or stale
 * asks the host page to refresh it.
 */
interface CmsComponentCommonCallBack {
    fun onRefreshCmsComponentPage(item: CmsComponentBean)
}
