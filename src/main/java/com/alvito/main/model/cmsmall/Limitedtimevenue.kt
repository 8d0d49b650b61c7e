package com.alvito.main.model.cmsmall

/**
 * The mall module reads the CMS component library's Limitedtimevenue.
 */
typealias Limitedtimevenue = com.alvito.cms.components.model.Limitedtimevenue
