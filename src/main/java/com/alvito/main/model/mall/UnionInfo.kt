/*
 * Read-only union details; each property is nullable and defaults to null.
 */
package com.alvito.main.model.mall

data class UnionInfo(
    val platformType: Int? = null,
    val productType: String? = null,
    val unionCode: String? = null,
    val unionId: Int? = null,
    val unionName: String? = null
)
