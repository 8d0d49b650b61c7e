/*
 * Pairs an optional porcelain content config with an optional type string.
 */
package com.alvito.main.model.newcms

data class NewCmsPorcelainContentItem(
    val config: NewCmsPorcelainContentConfig? = null,
    val type: String? = null
)
