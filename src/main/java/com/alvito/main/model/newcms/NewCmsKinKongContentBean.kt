package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentAggNavGridKinKongContentBean

/**
 * Layout content of an aggregated nav grid floor: item.config holds the tab colours and the
 * categories with their entries.
 */
data class NewCmsKinKongContentBean(
    val item: NewCmsKinKongContentItem? = null
)

data class NewCmsKinKongContentItem(
    val config: CmsComponentAggNavGridKinKongContentBean = CmsComponentAggNavGridKinKongContentBean(),
    val type: String? = null
)
