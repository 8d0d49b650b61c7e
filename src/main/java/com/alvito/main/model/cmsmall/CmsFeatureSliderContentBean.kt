package com.alvito.main.model.cmsmall

/**
 * The feature slider content of the new CMS pages: height and slides, the same shape as the CMS
 * component bean, so it is that class.
 */
typealias CmsFeatureSliderContentBean = com.alvito.cms.components.model.CmsComponentFeatureSliderContentBean
