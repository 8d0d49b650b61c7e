package com.alvito.main.model.home

/**
 * 首页账户信息中的一个账户：code 为 BALANCE、BENEFIT_CARD 或 POINTS_MOTIVATION
 */
class AccountInfoModel {
    var code: String? = null
    var nums: String? = null
    var unit: String? = null
}
