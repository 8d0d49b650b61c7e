package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same CmsGoodsList; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias CmsGoodsList = com.alvito.main.model.cmsmall.CmsGoodsList
