/*
 * Currency settings for a company, which asycUser copies onto the shared user held by UserManager.
 */
package com.alvito.main.model

import com.alvito.base.usermanager.UserManager

data class CurrencyConfig(
        var companyId: Int,
        var defaultCurrency: Int,
        var enName: String?,
        var icon: String?,
        var name: String?,
        var scale: Int
) {
    /**
     * Overwrites the user's fields in place, mapping name to unit; a null enName or icon replaces
     * the user's value with null.
     */
    fun asycUser() {
        val user = UserManager.manager.user
        user.companyId = companyId
        user.defaultCurrency = defaultCurrency
        user.enName = enName
        user.icon = icon
        user.unit = name
        user.scale = scale
    }
}
