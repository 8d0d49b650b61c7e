package com.alvito.main.model.cmsmall

import com.alvito.cms.components.model.GoodsSliderBackgroundConfig
import com.alvito.cms.components.model.OperationGood

/**
 * 商品轮播2
 */
data class CmsGoodsSlider2ContentBean(

    /**
     * 背景设置
     */
    val backgroundConfig: GoodsSliderBackgroundConfig? = null,
    /**
     * 颜色标签列表
     */
    val colorTagList: List<ColorTag>? = null,
    /**
     * 运营商品
     */
    val operationGoods: ArrayList<OperationGood>? = null,
)
