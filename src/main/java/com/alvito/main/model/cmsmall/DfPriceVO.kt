package com.alvito.main.model.cmsmall

/**
 * The mall module reads the CMS component library's DfPriceVO.
 */
typealias DfPriceVO = com.alvito.cms.components.model.DfPriceVO
