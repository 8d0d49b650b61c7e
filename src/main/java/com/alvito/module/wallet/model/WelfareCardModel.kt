/*
 * Mutable welfare card entry whose numeric fields are non-null and start at zero, while ids and
 * strings are nullable but start as 0 or empty.
 */
package com.alvito.module.wallet.model

class WelfareCardModel {
    var outdatedType: Int = 0
    var cardId: Long? = 0
    var userId: Long? = 0
    var cardKindCategoryName: String? = ""
    var expiredTime: String? = ""
    var balance: Double = 0.0
    var value: Double = 0.0
    var desc: String? = ""
    var cardType: Int = 0
    var kindName: String? = ""
    var unit: String? = ""
    var isFooter: Boolean = false
    var allChannelType: Int = 0
    var expireShowType: Int = 0
}
