/*
 * Holds a nullable code, name, value and isEdit number for one user property.
 */
package com.alvito.base.model

data class UserProp(
    val code: String? = null,
    val isEdit: Int? = null,
    val name: String? = null,
    val value: String? = null
)
