/*
 * One account entry: code, amount text with unit, logo and link URLs, all null by default.
 */
package com.alvito.baifude.mod.home.bean

/**
 * 首页个人信息楼层中的一个账户：余额(BALANCE)、福利卡(BENEFIT_CARD)、激励积分(POINTS_MOTIVATION)等
 */
class AccountAmountBean {
    var code: String? = null
    var nums: String? = null
    var unit: String? = null
    var logoUrl: String? = null
    var linkUrl: String? = null
}
