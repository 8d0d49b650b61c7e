package com.alvito.cms.components.model

/**
 * One image of a tile.
 */
class PorcelainImageBean(
    var logoImage: String? = null,
    var soft: String? = null
)
