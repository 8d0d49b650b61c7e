/*
 * Response envelope with nullable code, message and a Data payload, all defaulting to null.
 */
package com.alvito.main.model

data class CmsModuleGrayModel(
        val code: String? = null,
        val data: Data? = null,
        val message: String? = null
)
