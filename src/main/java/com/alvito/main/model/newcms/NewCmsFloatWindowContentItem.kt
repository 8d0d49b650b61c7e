package com.alvito.main.model.newcms

import com.alvito.main.model.cmsmall.CmsFloatWindowContentBean

/**
 * The float-window component's item; config is what the page shows.
 */
data class NewCmsFloatWindowContentItem(
    val config: CmsFloatWindowContentBean? = null,
    val type: String? = null
)
