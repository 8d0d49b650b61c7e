package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentSlideImageItem

/**
 * position is passed together with the clicked slide item.
 */
interface CmsComponentSliderInToOutCallBack : CmsComponentCommonCallBack{
    fun onImageViewClickListener(
        position: Int,
        data: CmsComponentSlideImageItem,
        floorNum: String
    )
}
