/*
 * Immutable data class with five nullable fields defaulting to null; copy() can change any of them
 * on a new instance.
 */
package com.alvito.module.wallet.model

data class UnionInfo(
    val platformType: Int? = null,
    val productType: String? = null,
    val unionCode: String? = null,
    val unionId: Int? = null,
    val unionName: String? = null
)
