/*
 * Holds the balance amount about to expire, as a number and as text, with its unit and date; every
 * setter is private.
 */
package com.alvito.user.model

class BalanceExpireModel {
    //单位
    var unit: String? = null
        private set

    //将要到期金额
    var willExpireAmt: Double? = null
        private set

    //将要到期时间
    var willExpireDateStr: String? = null
        private set

    //将要到期金额字符串形式
    var willExpireAmtString: String? = null
        private set
}
