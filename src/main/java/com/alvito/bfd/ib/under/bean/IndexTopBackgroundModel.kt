/*
 * Holds three optional strings (background color, background image and select type), each null
 * unless given.
 */
package com.alvito.bfd.ib.under.bean

data class IndexTopBackgroundModel(
    val backgroundColor: String? = null, val backgroundImage: String? = null, val selectType: String? = null
)
