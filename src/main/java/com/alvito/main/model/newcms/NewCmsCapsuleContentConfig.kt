/*
 * Groups capsule settings: a typed background config and a list of OperationPic entries, beside
 * two untyped Any fields. Every field defaults to null.
 */
package com.alvito.main.model.newcms

import com.alvito.cms.components.model.CapsuleBackgroundConfig as BackgroundConfig
import com.alvito.cms.components.model.OperationPic
import java.util.ArrayList

data class NewCmsCapsuleContentConfig(
    val backgroundConfig: BackgroundConfig? = null,
    val bgConfig: Any? = null,
    val operationPic: ArrayList<OperationPic>? = null,
    val opertseats: Any? = null
)
