/*
 * Mutable holder for one wallet account's amounts, display text and units; every field is nullable
 * and starts null except hasZeroAccount, which starts false.
 */
package com.alvito.module.wallet.model

class WalletAccountInfo {
    var userId: Long? = null
    var accountId: Long? = null
    var name: String? = null
    var amt: Double? = null
    var userAccountNum: Long? = null
    var amtString: String? = null
    var displayAmt: String? = null
    var displayAmtLan2: String? = null
    var unit: String? = null
    var unitLan2: String? = null
    var icon: String? = null

    /**
     * 是否有0元account
     */
    var hasZeroAccount: Boolean = false
    var willExpireAmt: Double? = null
    var desc: String? = null
    var willExpireList: Any? = null
    /**
     * Child accounts reuse this same type, so account data can nest to any depth.
     */
    var list: ArrayList<WalletAccountInfo>? = null
    var frozenAmt: Double? = null
    var frozenAmtString: String? = null
}
