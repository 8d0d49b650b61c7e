package com.alvito.cms.components.callback

/**
 * Hands the seascape floor the layout content the host loaded (null on failure).
 */
interface CmsComponentSeaScapeFloorOutToInCallBack {
    fun onResponseBffCmsGetLayoutContent(any: Any?)
}
