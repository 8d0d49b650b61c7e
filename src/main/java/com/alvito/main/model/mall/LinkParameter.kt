/*
 * Carries link parameters that are all nullable with null defaults, so callers can set any subset
 * by name and leave the rest null.
 */
package com.alvito.main.model.mall

data class LinkParameter(
    val acType: String? = null,
    val activityId: String? = null,
    val categoryId: Int? = null,
    val goodsId: Int? = null,
    val goodsType: Int? = null,
    val innerWord: String? = null,
    val pageCode: String? = null,
    val spuId: Int? = null
)
