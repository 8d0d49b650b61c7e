package com.alvito.main.model.cmsmall

/**
 * The mall module reads the CMS component library's GoodsDto.
 */
typealias GoodsDto = com.alvito.cms.components.model.GoodsDto
