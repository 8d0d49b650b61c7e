package com.alvito.cms.components.model

/**
 * The CMS component library and the mall module read the same FrontOperateSeatMini; it is declared once, in
 * com.alvito.main.model.cmsmall.
 */
typealias FrontOperateSeatMini = com.alvito.main.model.cmsmall.FrontOperateSeatMini
