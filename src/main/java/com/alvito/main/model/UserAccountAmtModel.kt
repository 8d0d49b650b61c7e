/*
 * Mutable account balance row. amt and accountType are nullable, isLight is an Int starting at 0,
 * and selected starts false.
 */
package com.alvito.main.model

class UserAccountAmtModel {
    /** 账户 ID  */
    var userAccountId: Long = 0
    /** 币种  */
    var accountType: Int? = null
    var amt: Double? = null
    /** 用户现金账户类型名字+单位  */
    var userAccountName: String? = null
    var icon: String? = null
    var unit: String? = null

    var isLight: Int = 0

    //是否选择
    var selected=false
}
