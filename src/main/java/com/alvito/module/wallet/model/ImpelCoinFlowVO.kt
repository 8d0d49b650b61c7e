package com.alvito.module.wallet.model

/**
 * 激励币流水
 */
class ImpelCoinFlowVO {
    //业务类型名称
    var businessName: String? = null

    //创建时间
    var createTime: String? = null

    //入账类型 1-入账 2-扣账
    var incomeType: Int? = null

    //金额
    var amt: Double? = null
}
