/*
 * Immutable group entry with code, name, id, parent id and remark, all nullable.
 */
package com.alvito.user.model

data class UnionGroupData(
    val groupCode: String? = null,
    val groupName: String? = null,
    val id: String? = null,
    val parentId: String? = null,
    val remark: String? = null,
)
