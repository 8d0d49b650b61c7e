package com.alvito.main.model.cmsmall

/**
 * One entry of a super nav grid (king kong) floor; declared once, as
 * com.alvito.cms.components.model.CmsNavGridSuperKKSenior.
 */
typealias CmsKKSuperSenior = com.alvito.cms.components.model.CmsNavGridSuperKKSenior
