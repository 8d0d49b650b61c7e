/*
 * Combines four optional address levels, each defaulting to null, with required address text,
 * string coordinates and mode.
 */
package com.alvito.main.bean

data class AddressReParseInfoBean(
    val district: AddressParseBean? = null,
    val city: AddressParseBean? = null,
    val region: AddressParseBean? = null,
    val street: AddressParseBean? = null,
    val address: String,
    val longitude: String,
    val latitude: String,
    val reParseMode: String,
)
