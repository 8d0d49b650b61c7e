package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentNavGridSuperKinKongContentBean

/**
 * Layout content of a super nav grid (navgridsuper / navgridpicture) floor: item.config holds the
 * entries and the row count.
 */
data class NewCmsKKSuperContentBean(
    val item: NewCmsKKSuperContentItem? = null
)

data class NewCmsKKSuperContentItem(
    val config: CmsComponentNavGridSuperKinKongContentBean? = null,
    val type: String? = null
)
