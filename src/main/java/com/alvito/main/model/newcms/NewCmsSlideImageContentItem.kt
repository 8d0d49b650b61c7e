/*
 * Pairs an optional content config with an optional type string, both null by default.
 */
package com.alvito.main.model.newcms

data class NewCmsSlideImageContentItem(
    val config: NewCmsSlideImageContentConfig? = null,
    val type: String? = null
)
