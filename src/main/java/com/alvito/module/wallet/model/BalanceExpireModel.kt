/*
 * Expiry summary for one currency; every field is a val initialised to null.
 */
package com.alvito.module.wallet.model

class BalanceExpireModel {

    //	 单位
    val unit: String? = null

    //	预计到期金额
    val willExpireAmt: Double? = null

    //	预计到期日期
    val willExpireDateStr: String? = null

    //	预计到期金额格式化
    val willExpireAmtString: String? = null
}
