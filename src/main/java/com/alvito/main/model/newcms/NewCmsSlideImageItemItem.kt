/*
 * Pairs an optional item config with an optional type string, both null by default.
 */
package com.alvito.main.model.newcms

data class NewCmsSlideImageItemItem(
    val config: NewCmsSlideImageItemConfig? = null,
    val type: String? = null
)
