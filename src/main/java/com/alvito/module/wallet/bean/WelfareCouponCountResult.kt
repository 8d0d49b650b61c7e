package com.alvito.module.wallet.bean

/**
 * Each count starts at zero until set.
 */
class WelfareCouponCountResult {
    var expire: Int = 0 //已过期
    var noneUsed: Int = 0   //可用
    var nullify: Int = 0   //已作废
    var used: Int = 0   //已使用
}
