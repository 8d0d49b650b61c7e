package com.alvito.main.model.mall

/**
 * One goods category tab of the classic mall. A categoryId of "empty" shows an empty page.
 */
data class MallCategoryModel(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var categorySubName: String? = null,
    var viewType: String? = null,
    var channelType: String? = null,
    var sortField: Int = 0,
    var recommendType: Int = 0,
    var generalTemplate: Boolean = false
)
