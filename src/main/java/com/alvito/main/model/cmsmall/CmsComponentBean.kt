package com.alvito.main.model.cmsmall

/**
 * The mall module reads the CMS component library's CmsComponentBean.
 */
typealias CmsComponentBean = com.alvito.cms.components.model.CmsComponentBean
