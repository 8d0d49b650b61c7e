/*
 * Carries an optional code, color and name for one tag.
 */
package com.alvito.main.model.cmsmall

data class TagObject(
    val tagCode: String? = null,
    val tagColor: String? = null,
    val tagName: String? = null
)
