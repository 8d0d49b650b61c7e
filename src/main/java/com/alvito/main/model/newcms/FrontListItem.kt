/*
 * Every field has a default, and only frontHeight is a var, starting at 0f so it can be set later.
 */
package com.alvito.main.model.newcms

import com.alvito.cms.components.model.GoodsElement

import java.util.ArrayList

data class FrontListItem(
    var frontHeight: Float = 0f,
    val frontImgUrl: String? = null,
    val frontButtonImgUrl: String? = null,
    val frontGoodsList: ArrayList<GoodsElement>? = null
)
