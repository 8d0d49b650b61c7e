/*
 * Mutable holder for one welfare card with all fields nullable and null by default; outdatedType
 * is a String here, while WelfareCardModel stores it as Int.
 */
package com.alvito.module.wallet.model

class WalletWelfareCardInfo {
    var cardId: Long? = null
    var cardKindCategoryName: String? = null
    var cardType: Int? = null
    var desc: String? = null
    var expiredTime: String? = null
    var kindName: String? = null
    var outdatedType: String? = null
    var unit: String? = null
    var userId: Long? = null
    var value: Double? = null
    var balance: Double? = null
}
