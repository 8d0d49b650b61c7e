package com.alvito.cms.components.callback

/**
 * Hands the goods slider the layout content the host loaded (null on failure).
 */
interface CmsComponentGoodsSliderOutToInCallBack {
    fun onResponseBffCmsGetLayoutContent(any: Any?)
}
