/*
 * Describes one company-activated thank-you card: sender, recipient, department, card artwork and
 * texts, and a monetary amount.
 */
package com.alvito.main.model.card

/**
 * 公司代激活感谢卡
 * */
class CompanyCardVO {
    var id: Long = 0
    var isDefaultHeadImg: Boolean = false
    var pic: String? = null
    var popPic: String? = null
    var unit: String? = null
    var thankCardCode: String? = null
    var thankCardName: String? = null
    var thankCardNameLan2: String? = null
    var departmentId: Long = 0
    var createUsername: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var leaveMsg: String? = null
    var sendUseName: String? = null
    var acceptUseId: Long = 0
    var createUserId: Long = 0
    /**
     * Read together with amt and unit to describe the amount.
     */
    var amtType: Int = 0
    var departmentName: String? = null
    var acceptUseName: String? = null
    var createtime: String? = null
    /**
     * Stored as a Double, so fractional amounts are kept as floating-point values.
     */
    var amt: Double = 0.0
}
