package com.alvito.main.model.mall

/**
 * 搜索词实体
 */
data class SearchWordListBean(
    val linkParameter: LinkParameter? = null,
    val linkType: Int? = null,
    val scene: Int? = null,
    val slot: Int? = null,
    val word: String? = null,
    val wordSource: String? = null,
    val isDefaultWord: Boolean? = false,
)
