/*
 * Carries a user key, a password and its confirmation; all three are nullable.
 */
package com.alvito.user.model

data class BatchForGetModifyPassswordModel(
    var userKey: String? = null,
    var password: String? = null,
    var confirmPassword: String? = null
)
