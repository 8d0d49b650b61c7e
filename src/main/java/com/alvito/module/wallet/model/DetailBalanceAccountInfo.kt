/*
 * Mutable holder for one balance account's details, where every field can be set after
 * construction and most start as null. Most amounts appear twice, as a Double and as a matching
 * String field, and nested per-user accounts sit in a list.
 */
package com.alvito.module.wallet.model

import java.util.ArrayList

class DetailBalanceAccountInfo {
    var allChannel = false
    var companyName: String? = null
    var companyAccountName: String? = null
    var name: String? = null
    var accountType: Int? = null
    var unit: String? = null
    var unitLan2: String? = null
    var totalAmt: Double? = null
    var totalAmtString: String? = null
    var displayAmt: String? = null
    /**
     * Unlike the other amounts this one is non-null and reads 0.0 until set.
     */
    var willExpireAmt: Double = 0.0
    var willExpireAmtString: String? = null
    var expiredAmt: Double? = null
    var expiredAmtString: String? = null
    var frozenAmt: Double? = null
    var frozenAmtString: String? = null
    var icon: String? = null
    var recentExpireDateStr: String? = null
    var recentExpireAmt: Double? = null
    var recentExpireAmtString: String? = null
    var channels: String? = null
    var h5Link: String? = null
    var accountName: String? = null
    var customerNo: Long? = null
    var desc: String? = null
    var expiredTime: String? = null
    /**
     * Stays null until assigned, so readers must handle a missing list.
     */
    var userAccountList: ArrayList<BalanceAccountInfo>? = null
    var expireConfig: String? = null
    var userId: Long? = null
    var mark: Long? = null
    var accountAmt: Double? = null
    var accountAmtString: String? = null
    var order: Long? = null
    var amt: Double? = null
    var accountId: Long? = null
    var accountNameLan2: String? = null
    var channelName: String? = null

}
