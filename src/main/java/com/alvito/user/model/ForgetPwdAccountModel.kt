/*
 * Wraps a nullable list of Record entries and nothing else.
 */
package com.alvito.user.model

data class ForgetPwdAccountModel(
    val records: ArrayList<Record>? = null
)
