/*
 * Wraps a success flag, code and message; data defaults to null.
 */
package com.alvito.main.bean

data class AddressReParseResult(
    val success: Boolean,
    val code: Int,
    val message: String,
    val data: AddressReParseInfoBean? = null
)
