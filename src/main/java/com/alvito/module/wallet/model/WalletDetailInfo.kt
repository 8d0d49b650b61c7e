/*
 * Mutable holder that groups balance accounts and welfare cards under one part code and name, with
 * a sort value and link.
 */
package com.alvito.module.wallet.model

class WalletDetailInfo {
    var displayNumber: String? = null
    var partCode: String? = null
    var partName: String? = null
    var sort: Int? = 0
    var spread: String? = null
    var userAccountList: ArrayList<BalanceAccountInfo>? = null //余额实体类
    var cardList: ArrayList<WalletWelfareCardInfo>? = null //福利卡实体类
    var linkUrl: String? = null//H5 链接
}
