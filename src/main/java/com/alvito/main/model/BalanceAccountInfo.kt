package com.alvito.main.model

import java.util.ArrayList

class BalanceAccountInfo {
    var accountId: Long? = null // accountId
    var name: String? = null // name
    /**
     * Holds entries of this same type, so an account can nest sub-accounts.
     */
    var userAccountList: ArrayList<BalanceAccountInfo>? = null // 用户账户信息
    var userId: Long? = null //  用户id
    var icon: String? = null // 图标
    var desc: String? = null // 描述
    /**
     * Numeric amount sits beside its preformatted string; nothing here keeps them in step.
     */
    var amt: Double? = null // 可用金额
    var accountAmtString: String? = null // 可用金额
    var willExpireAmt: Double? = null // 即将过期金额
    var willExpireAmtString: String? = null // 即将过期
    var channelName: String? = null // 卡公司
    var displayAmt: String? = null // 展示余额
    var unit: String? = null // 单位
    var selected: Boolean = false // 是否选中

}
