package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentCapsuleInToOutCallBack
import com.alvito.main.adapter.cms.MallCapsuleDelegate

/**
 * Capsule floor, rendered by the mall capsule delegate.
 */
class CmsComponentCapsuleDelegate(
    val appSource: String,
    val callBack: CmsComponentCapsuleInToOutCallBack
) : CmsComponentForwardDelegate<MallCapsuleDelegate.ViewHolder>(MallCapsuleDelegate())
