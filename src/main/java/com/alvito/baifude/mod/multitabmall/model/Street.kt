/*
 * Holds a street's English name, id and name, each nullable and defaulting to null.
 */
package com.alvito.baifude.mod.multitabmall.model

data class Street(
    val streetEnName: String? = null,
    val streetId: Long? = null,
    val streetName: String? = null,
)
