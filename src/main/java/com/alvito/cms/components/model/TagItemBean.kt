package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same TagItemBean; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias TagItemBean = com.alvito.main.model.cmsmall.TagItemBean
