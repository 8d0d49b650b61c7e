package com.alvito.cms.components.callback

import com.alvito.cms.components.model.FeatureSliderItem

/**
 * position is the slide index and is passed together with its item.
 */
interface CmsComponentFeatureSliderInToOutCallBack : CmsComponentCommonCallBack {

    fun onImageViewClickListener(position: Int, data: FeatureSliderItem, floorNum: String)
    fun onFeatureSliderPageSwitch(position: Int, featureSliderItem: FeatureSliderItem)
}
