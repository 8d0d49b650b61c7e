package com.alvito.cms.components.model

/**
 * Content of a goods slider floor.
 */
class CmsComponentGoodSliderContentBean(
    var goods: ArrayList<GoodSliderGoodsElement>? = null
)
