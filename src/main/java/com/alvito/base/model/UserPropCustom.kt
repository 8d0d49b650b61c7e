/*
 * Wraps a user property with display options so it can sit in a sectioned list adapter.
 */
package com.alvito.base.model

import com.chad.library.adapter.base.entity.SectionEntity

data class UserPropCustom(
    val code: String? = null,
    val isEdit: Int? = null,
    val name: String? = "",
    val value: String? = "",
    val isShowDividerLine: Boolean = false,
    val showBackgroundResourceType: String? = ""
):SectionEntity{
    /**
     * Rows that show a divider line count as section headers.
     */
    override val isHeader: Boolean
        get() = isShowDividerLine
}
