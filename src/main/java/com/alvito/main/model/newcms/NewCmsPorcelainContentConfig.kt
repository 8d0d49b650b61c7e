package com.alvito.main.model.newcms

/**
 * The tiles (porcelain area) floor's config, item.config.list holding the tiles; declared once, as
 * NewCmsPorcelainContentBeanConfig.
 */
typealias NewCmsPorcelainContentConfig = NewCmsPorcelainContentBeanConfig
