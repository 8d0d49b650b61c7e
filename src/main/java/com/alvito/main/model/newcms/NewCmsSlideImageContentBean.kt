/*
 * Wraps one optional slide-image content item, which defaults to null.
 */
package com.alvito.main.model.newcms

data class NewCmsSlideImageContentBean(
    val item: NewCmsSlideImageContentItem? = null
)
