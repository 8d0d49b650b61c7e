/*
 * Carries one porcelain content entry; every field is nullable with a null default except
 * spanType, which defaults to 0.
 */
package com.alvito.main.model.cmsmall

import com.alvito.cms.components.model.PorcelainImageBean
import java.util.ArrayList

/**
 * Only spanType and images are var, so they can be changed after construction.
 */
data class CmsPorcelainContentBean(
    val location: String? = null,
    val title: String? = null, // 标题
    val subTitle: String? = null, // 副标题
    val subTitleColor: String? = null, // 副标题颜色
    val linkUrl: String? = null, // 跳转链接
    val type: String? = null,
    val times: ArrayList<Long>? = null,
    val soft: String? = null,
    var spanType: Int = 0,
    var images: ArrayList<PorcelainImageBean>? = null
)
