/*
 * Wraps a single feature slider item, which defaults to null when absent.
 */
package com.alvito.main.model.newcms

data class NewCmsFeatureSliderContentBean(
    val item: NewCmsFeatureSliderContentItem? = null
)
