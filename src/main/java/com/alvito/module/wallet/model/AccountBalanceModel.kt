/*
 * Holds one user's balance in a single currency, with its unit, expected-expiry figures and
 * nearest expiring amount. Every field starts as null or zero.
 */
package com.alvito.module.wallet.model

class AccountBalanceModel {
    var userId: Long = 0

    //	币种总金额
    var accountAmt: Double? = null
    /**
     * Formatted text for accountAmt, set separately from the number.
     */
    var accountAmtString: String? = null

    //	 单位
    var unit: String? = null

    //	预计到期金额
    var willExpireAmt: Double? = null

    //	预计到期日期
    var willExpireDateStr: String? = null

    //	是否展示预计到期金额
    var expireConfig: String? = null

    //	最近一笔将要到期的币种金额
    var recentExpireAmt: Double? = null
    var recentExpireAmtString: String? = null

    //	最近一笔将要到期的币种日期
    var recentExpireDateStr: String? = null
}
