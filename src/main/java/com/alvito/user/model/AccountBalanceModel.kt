/*
 * Holds a user's balance as a number and as text, its unit, and the amount and date about to
 * expire.
 */
package com.alvito.user.model

class AccountBalanceModel {
    //总金额
    var accountAmt: Double? = null
        /**
         * The setter is private, so code outside this class can only read the value.
         */
        private set

    //总金额
    var accountAmtString: String? = null
        private set

    //单位
    var unit: String? = null
        private set

    //用户ID
    var userId: Long = 0
        private set

    //将要到期金额
    var willExpireAmt: Double? = null
        private set

    //将要到期时间
    var willExpireDateStr: String? = null
        private set
}
