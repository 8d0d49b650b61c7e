/*
 * Pairs an optional type string with a config from the cms components model package.
 */
package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfig

data class NewCmsSeascapeFloorItem(
    val config: CmsComponentSeascapeFloorConfig? = null,
    val type: String? = null
)
