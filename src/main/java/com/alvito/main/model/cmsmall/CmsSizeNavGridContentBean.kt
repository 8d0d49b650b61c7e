package com.alvito.main.model.cmsmall

import java.util.ArrayList

/**
 * Both fields default to null, so callers must handle a missing row or list.
 */
data class CmsSizeNavGridContentBean(
    val row: Int? = null,
    var list: ArrayList<CmsKKSizeNavGridSenior>? = null
)
