package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentSpecialListInToOutCallBack
import com.alvito.main.adapter.cms.MallSlideImageDelegate

/**
 * Special list floor, rendered by the mall slide-image delegate.
 */
class CmsComponentSpecialListDelegate(
    val callBack: CmsComponentSpecialListInToOutCallBack
) : CmsComponentForwardDelegate<MallSlideImageDelegate.ViewHolder>(MallSlideImageDelegate())
