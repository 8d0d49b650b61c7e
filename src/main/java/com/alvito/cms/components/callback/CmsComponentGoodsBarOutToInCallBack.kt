/*
 * The host returns layout content here untyped, and the value may be null.
 */
package com.alvito.cms.components.callback

interface CmsComponentGoodsBarOutToInCallBack {
    fun onResponseBffCmsGetLayoutContent(any: Any?)
}
