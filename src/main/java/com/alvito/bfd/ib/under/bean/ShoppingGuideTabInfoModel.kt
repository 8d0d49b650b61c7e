/*
 * Carries an optional guide flag and link URL, both null unless supplied.
 */
package com.alvito.bfd.ib.under.bean

data class ShoppingGuideTabInfoModel(
    val guideLogic: Boolean? = null,
    val linkUrl: String? = null
)
