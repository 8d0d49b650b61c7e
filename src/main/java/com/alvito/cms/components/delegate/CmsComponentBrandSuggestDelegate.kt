package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentBrandSuggestInToOutCallBack
import com.alvito.main.adapter.cms.MallEmptyDelegate

/**
 * Brand suggestion floor: shown as the empty floor (no mall layout exists for it).
 */
class CmsComponentBrandSuggestDelegate(
    val appSource: String,
    val isEN: Boolean,
    val callBack: CmsComponentBrandSuggestInToOutCallBack
) : CmsComponentForwardDelegate<MallEmptyDelegate.ViewHolder>(MallEmptyDelegate())
