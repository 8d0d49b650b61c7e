/*
 * Payload of CmsModuleGrayModel: a nullable integer flag and a nullable unionIds list.
 */
package com.alvito.main.model

data class Data(
        val isFullGray: Int? = null,
        val unionIds: ArrayList<String>? = null
)
