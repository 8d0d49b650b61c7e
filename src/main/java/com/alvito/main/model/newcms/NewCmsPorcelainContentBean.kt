package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentPorcelainContentBean

/**
 * Layout content of a tiles (porcelain area) floor: item.config.list holds the tiles.
 */
data class NewCmsPorcelainContentBean(
    val item: NewCmsPorcelainContentBeanItem? = null
)

data class NewCmsPorcelainContentBeanItem(
    val config: NewCmsPorcelainContentBeanConfig? = null,
    val type: String? = null
)

data class NewCmsPorcelainContentBeanConfig(
    val list: ArrayList<CmsComponentPorcelainContentBean>? = null
)
