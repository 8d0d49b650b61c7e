package com.alvito.cms.components.callback

/**
 * Hands goods slider 2 the layout content the host loaded (null on failure).
 */
interface CmsComponentGoodsSlider2OutToInCallBack {
    fun onResponseBffCmsGetLayoutContent(any: Any?)
}
