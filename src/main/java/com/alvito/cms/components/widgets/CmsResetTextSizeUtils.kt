package com.alvito.cms.components.widgets

/**
 * Some CMS components import the text-size helper from the widgets package; it is the one in utils.
 */
typealias CmsResetTextSizeUtils = com.alvito.cms.components.utils.CmsResetTextSizeUtils
