package com.alvito.main.bean

/**
 * 导购分类轮播图：图片与跳转地址
 */
data class ShoppingGuideBannerData(
    var icon: String? = null,
    var linkUrl: String? = null
)
