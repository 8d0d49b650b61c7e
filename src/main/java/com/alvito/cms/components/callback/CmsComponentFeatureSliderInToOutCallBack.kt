package com.alvito.cms.components.callback

import android.view.View
import com.alvito.cms.components.model.FeatureSliderItem

/**
 * Feature slider floor callbacks: clicks, page switches, theme colour and the exposure of the
 * visible slide.
 */
interface CmsComponentFeatureSliderInToOutCallBack : CmsComponentCommonCallBack {
    fun onImageViewClickListener(position: Int, data: FeatureSliderItem, floorNum: String?)
    fun onFeatureSliderPageSwitch(position: Int, featureSliderItem: FeatureSliderItem)

    fun onFeatureSliderExposureBeginRefresh()

    fun onFeatureSliderExposureCandidate(key: String, itemView: View, floorNum: String?, position: Int, data: FeatureSliderItem)

    fun onFeatureSliderExposureTriggerIdle()

    fun getGlobalThemeColor(): String?
}
