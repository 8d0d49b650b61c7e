/*
 * Adds a report of each page switch, with its position and item, to the shared refresh.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.FeatureSliderItem

interface CmsComponentFeatureSliderOutToOutCallBack : CmsComponentCommonCallBack {
    fun onFeatureSliderPageSwitch(position: Int, featureSliderItem: FeatureSliderItem,)
}
