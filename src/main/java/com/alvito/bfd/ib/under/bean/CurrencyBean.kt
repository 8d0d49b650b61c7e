/*
 * Holds mutable currency fields that are nullable but start with non-null defaults, such as empty
 * strings.
 */
package com.alvito.bfd.ib.under.bean

data class CurrencyBean(
    var companyId: Long? = 0,
    var defaultCurrency: Int? = 1,
    var enName: String? = "",
    var icon: String? = "",
    var name: String? = "",
    var scale: Int? = 1
)
