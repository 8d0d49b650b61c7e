package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentFeatureSliderInToOutCallBack
import com.alvito.cms.components.model.FeatureSliderItem
import com.alvito.main.adapter.cms.MallFeatureBannerDelegate

/**
 * Feature slider floor, rendered by the mall feature-banner delegate; each page switch is passed
 * on to callBack.
 */
class CmsComponentFeatureSliderBfdDelegate(
    val appSource: String,
    val callBack: CmsComponentFeatureSliderInToOutCallBack
) : CmsComponentForwardDelegate<MallFeatureBannerDelegate.ViewHolder>(
    MallFeatureBannerDelegate(null, object : MallFeatureBannerDelegate.Callback {
        override fun onBannerPageSwitch(bannerItem: FeatureSliderItem, position: Int) {
            callBack.onFeatureSliderPageSwitch(position, bannerItem)
        }
    })
)
