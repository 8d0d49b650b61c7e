package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentTilesInToOutCallBack
import com.alvito.main.adapter.cms.MallTilesDelegate

/**
 * Tiles (porcelain area) floor, rendered by the mall tiles delegate.
 */
class CmsComponentTilesDelegate(
    val fragment: Fragment,
    val appSource: String,
    val isEN: Boolean,
    val callBack: CmsComponentTilesInToOutCallBack
) : CmsComponentForwardDelegate<MallTilesDelegate.ViewHolder>(MallTilesDelegate(fragment))
