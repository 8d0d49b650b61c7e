package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentSeaScapeFloorInToOutCallBack
import com.alvito.main.adapter.cms.MallSeaScapeFloorDelegate

/**
 * Seascape floor, rendered by the mall seascape-floor delegate.
 */
class CmsComponentSeaScapeFloorDelegate(
    val fragment: Fragment,
    val appSource: String,
    val isEN: Boolean,
    val isHidePrice: Boolean,
    val callBack: CmsComponentSeaScapeFloorInToOutCallBack
) : CmsComponentForwardDelegate<MallSeaScapeFloorDelegate.ViewHolder>(MallSeaScapeFloorDelegate(fragment))
