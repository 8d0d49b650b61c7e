/*
 * Holds a nullable row count and a reassignable, nullable list of grid items.
 */
package com.alvito.main.model.cmsmall

import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import java.util.ArrayList

data class CmsSizeNavGridContentBean(
    val row: Int? = null,
    var list: ArrayList<CmsKKSizeNavGridSenior>? = null
)
