package com.alvito.main.model.cmsmall

import java.util.ArrayList

/**
 * @description cms 服务数据
 */
data class CmsPromotionTagsBean(
    val cityId: String? = null,
    val platform: Int? = null,
    val union: String? = null,
    val goodsList: ArrayList<PromotionGoods>? = null
)
