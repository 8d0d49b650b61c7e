/*
 * Holds a member's account amounts, display strings and switches; every field is mutable, and most
 * numeric fields are nullable with zero defaults.
 */
package com.alvito.bfd.ib.under.bean

/**
 * Only pointSwitch and incentiveCurrencySwitch are non-null Int; currencySwitch is Int?, so
 * readers must handle null even though it defaults to 0.
 */
data class MemberAccountBean(
    var userId: Long? = 0,
    var beans: Double? = 0.0,
    var beansString: String? = "",
    var points: Long? = 0,  //点
    var cards: Long? = 0,   //卡
    var icon: String? = "",
    var pointSwitch: Int = 0,   // 积分开关 0 关 1 开
    var unit: String? = "",     // 积分单位
    var couponNum: Long? = 0,   // 我的优惠券数
    var incentiveCurrency: Long? = 0,   // 我的激励货币数量
    var incentiveCurrencySwitch: Int = 0,   // 激励货币开关
    var incentiveCurrencyFunctionName: String? = "",//激励货币功能名称
    var incentiveCurrencyUnit: String? = "",//激励货币单位
    var incentiveCurrencyString: String? = "",//激励货币数量文本
    var currencySwitch: Int? = 0
)
