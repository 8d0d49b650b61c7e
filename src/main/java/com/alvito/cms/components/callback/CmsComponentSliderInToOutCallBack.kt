/*
 * Declares host actions for a slider floor of CmsComponentSlideImageItem images: clicks and
 * exposure registration, both flagged with isMultiType.
 */
package com.alvito.cms.components.callback

import android.view.View
import com.alvito.cms.components.model.CmsComponentSlideImageItem

interface CmsComponentSliderInToOutCallBack : CmsComponentCommonCallBack{
    fun onImageViewClickListener(
        isMultiType: Boolean,
        position: Int,
        data: CmsComponentSlideImageItem,
        floorNum: String?
    )

    /**
     * Besides the key, the item view and isScrollIdle, this takes the same arguments as
     * onImageViewClickListener.
     */
    fun onMultiBannerExposureCandidate(
        key: String,
        itemView: View,
        isMultiType: Boolean,
        position: Int,
        data: CmsComponentSlideImageItem,
        floorNum: String?,
        isScrollIdle: Boolean
    )

    fun onMultiBannerExposureCandidateUnregister(key: String, resetPageExposure: Boolean)

    fun onMultiBannerPageLifecycleReset()
}
