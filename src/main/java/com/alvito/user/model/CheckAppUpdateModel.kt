/*
 * Wraps an update check reply: a code, a message and a CheckAppUpdateData payload.
 */
package com.alvito.user.model

data class CheckAppUpdateModel(
    val code: String? = null,
    val `data`: CheckAppUpdateData? = null,
    val message: String? = null
)
