package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same ImageDto; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias ImageDto = com.alvito.main.model.cmsmall.ImageDto
