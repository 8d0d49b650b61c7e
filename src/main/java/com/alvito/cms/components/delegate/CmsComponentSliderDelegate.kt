package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.main.adapter.cms.MallBannerDelegate

/**
 * Banner slider floor, rendered by the mall banner delegate.
 */
class CmsComponentSliderDelegate(
    val fragment: Fragment,
    val callBack: CmsComponentSliderInToOutCallBack
) : CmsComponentForwardDelegate<MallBannerDelegate.ViewHolder>(MallBannerDelegate(fragment))
