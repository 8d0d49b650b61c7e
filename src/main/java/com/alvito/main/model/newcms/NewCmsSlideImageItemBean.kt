/*
 * Wraps one optional slide-image item entry, which defaults to null.
 */
package com.alvito.main.model.newcms

data class NewCmsSlideImageItemBean(
    val item: NewCmsSlideImageItemItem? = null
)
