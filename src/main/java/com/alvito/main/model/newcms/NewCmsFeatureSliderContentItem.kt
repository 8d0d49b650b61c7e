/*
 * Pairs a type string with a config typed from the cmsmall package, not this package's slider
 * config.
 */
package com.alvito.main.model.newcms

import com.alvito.main.model.cmsmall.CmsFeatureSliderContentBean

data class NewCmsFeatureSliderContentItem(
    val config: CmsFeatureSliderContentBean? = null,
    val type: String? = null
)
