package com.alvito.cms.components.model

/**
 * Content of a goods slider 2 floor.
 */
class CmsComponentGoodsSlider2ContentBean(
    var backgroundConfig: GoodsSliderBackgroundConfig? = null,
    var colorTagList: List<com.alvito.main.model.cmsmall.ColorTag>? = null,
    var operationGoods: ArrayList<OperationGood>? = null
)
