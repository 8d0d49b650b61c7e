package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentNavGridInToOutCallBack
import com.alvito.main.adapter.cms.MallEmptyDelegate

/**
 * Nav grid floor: shown as the empty floor (no mall layout exists for it).
 */
class CmsComponentNavGridDelegate(
    val appSource: String,
    val isEN: Boolean,
    val callBack: CmsComponentNavGridInToOutCallBack
) : CmsComponentForwardDelegate<MallEmptyDelegate.ViewHolder>(MallEmptyDelegate())
