/*
 * Pairs a coupon block's config with a type string; either may be null.
 */
package com.alvito.main.model.newcms

data class NewCmsCouponsContentItem(
    val config: NewCmsCouponsContentConfig? = null,
    val type: String? = null
)
