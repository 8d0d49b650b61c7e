package com.alvito.module.wallet.model

/**
 * 账户 / 福利卡流水详情
 */
class BalanceFlowDetailModel {
    //流水ID
    var flowId: Long? = null

    //业务icon
    var icon: String? = null

    //业务类型名称
    var businessName: String? = null

    //业务类型 91:余额消费 92:余额退款 4008/4009:红包
    var businessType: Int? = null

    //业务code 红包时为红包id
    var businessCode: String? = null

    //入账类型 1-入账 2-扣账
    var incomeType: Int? = null

    //金额
    var amt: Double? = null

    //福利卡流水金额
    var amount: Double = 0.0

    //展示金额
    var displayAmt: String? = null

    //创建时间
    var createTime: String? = null

    //入账/出账账户名称
    var companyName: String? = null

    //用户账户id
    var userAccountId: Long? = null

    //订单号
    var orderNo: String? = null

    //H5 链接
    var linkUrl: String? = null

    //福利卡名称
    var cardName: String? = null

    //福利卡卡号
    var cardId: String? = null
}
