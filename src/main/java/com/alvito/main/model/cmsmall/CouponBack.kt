/*
 * Mutable holder whose nullable code, message and link URL are each null by default.
 */
package com.alvito.main.model.cmsmall

data class CouponBack(
    var code: String? = null,
    var message: String? = null,
    var linkUrl: String? = null
)
