/*
 * Serves as the item of NewCmsCapsuleContentBean, pairing a capsule config with a nullable type.
 */
package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CmsComponentCapsuleContentBean

data class NewCmsCapsuleContentItem(
    val config: CmsComponentCapsuleContentBean? = null,
    val type: String? = null
)
