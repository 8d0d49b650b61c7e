package com.alvito.main.bean

/**
 * An account a thank card can carry money from: its type (1 cash, 2 integral, 3 impel coin), the
 * balance (currency, and currencyStr as shown), unit and icon.
 */
class BalanceConfigBean {
    var accountType: Int? = null
    var currency: Double? = null
    var currencyStr: String? = null
    var unit: String? = null
    var iconUrl: String? = null
}
