/*
 * Holds account balance data and can copy part of it onto the shared current user.
 */
package com.alvito.main.model

import com.alvito.base.usermanager.UserManager

class MyAccountInfoModel {
    var unit: String? = null
    var beans: Double? = null
    var cards: Int? = null
    var icon: String? = null
    var beansString: String? = null
    var strikethroughPriceIcon: String? = null
    var incentiveCurrency: Double? = 0.0
    var pointSwitch: Int? = 0
    var incentiveCurrencyString: String? = null
    var incentiveCurrencyUnit: String? = null
    var incentiveCurrencySwitch: Int? = 0
    var currencySwitch: Int? = 0
    var points: Double? = null
    /**
     * Copies only the beans, cards, icon, unit, beansString and strikethroughPriceIcon fields into
     * UserManager's user. Incentive currency, the switches and points are left out.
     */
    fun toDfflUser() {
        val user = UserManager.getManager().user
        user.beans = beans
        user.cards = cards
        user.beansIcon = icon
        user.unit = unit
        user.beansString = beansString
        user.strikethroughPriceIcon = strikethroughPriceIcon
    }
}
