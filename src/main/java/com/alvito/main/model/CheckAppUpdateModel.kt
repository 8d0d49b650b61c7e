/*
 * Response envelope for an update check; every field is nullable and defaults to null.
 */
package com.alvito.main.model

data class CheckAppUpdateModel(
        val code: String? = null,
        val data: CheckAppUpdateData? = null,
        val message: String? = null
)
