package com.alvito.cms.components.model

/**
 * Content of a feature slider floor.
 */
class CmsComponentFeatureSliderContentBean(
    var height: String? = null,
    var list: ArrayList<FeatureSliderItem>? = null
)
