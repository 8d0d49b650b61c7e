/*
 * Holds a banner height, a slider mode and a list of slide items, each kept as given and null when
 * not supplied.
 */
package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentSlideImageItem

import java.util.ArrayList

data class NewCmsSlideImageContentConfig(
    val bannerHeight: String? = null,
    val list: ArrayList<CmsComponentSlideImageItem>? = null,
    val sliderMode: String? = null
)
