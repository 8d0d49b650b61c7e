/*
 * Pairs an optional Config with a nullable type string, both defaulting to null.
 */
package com.alvito.main.model.newcms

data class Item(
    val config: Config? = null,
    val type: String? = null
)
