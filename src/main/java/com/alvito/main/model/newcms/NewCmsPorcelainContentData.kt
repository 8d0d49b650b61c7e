/*
 * Holds optional logo and soft content values; every field defaults to null when absent.
 */
package com.alvito.main.model.newcms

data class NewCmsPorcelainContentData(
    val logoAdv: Any? = null,
    val logoImage: String? = null,
    val logoMode: Any? = null,
    val soft: String? = null,
    val softAdv: Any? = null,
    val softMode: Any? = null
)
