package com.alvito.module.wallet.model

/**
 * One ledger entry; incomeType and amountType both use code 4 for freeze and 5 for unfreeze.
 */
class BalanceFlowModel {

    var userId: Long = 0

    //业务类型 1:投诉付款,2:人员招聘,3:userVip年费,4:赠送,5:人员投放,6:特惠活动,7:现金赔付
    var businessType: Int = 0

    //业务单号
    var orderNo: String? = null

    //入账类型 1-入账 2-扣账 4-冻结 5-解冻
    var incomeType = 0

    //金额
    var amount = 0.0

    //币种单位
    var unit: String? = null

    //    创建时间
    var createTime: String? = null

    //   业务类型名称
    var businessName: String? = null

    //   业务icon
    var icon: String? = null

    //   入账类型 状态:4冻结/5解冻
    var amountType: Int = 0

    //   入账 出账 String
    var amountStr: String? = null

    //    创建时间 用于分组
    var monthTime: String? = null

    //    创建日期 用于分组
    var createDay: String? = null

    //   是否是本月  1 是 0 不是
    var isCurrentMonth: Int = 0

    //   是否父节点
    var isParent = false

    //   自定义创建日期格式 Month Day Time
    var createDayTimeFormat = ""

    // 业务code 1006boc打款通知打款成功
//    jsonb: 是否需要解析
//    Msgtitle:消息标题
//    Msgcontent:消息内容
//    totalPrice：打款金额
//    totalPriceString：打款金额注释
//    billId：账单ID
//    boc5001:财务打款成功
//    boc5002:财务打款失败
    var businessCode: String? = null

    //流水ID
    var flowId: Long = 0

    //是否是当日的流水1 0不是
    var isToday: Int = 0

    /**
     * Prints every field and wraps createDayTimeFormat in quotes, so an empty value still shows,
     * e.g. createDayTimeFormat=''.
     */
    override fun toString(): String {
        return "BalanceFlowModel(userId=$userId, businessType=$businessType, orderNo=$orderNo, incomeType=$incomeType, amount=$amount, unit=$unit, createTime=$createTime, businessName=$businessName, icon=$icon, amountType=$amountType, amountStr=$amountStr, monthTime=$monthTime, createDay=$createDay, isCurrentMonth=$isCurrentMonth, isParent=$isParent, createDayTimeFormat='$createDayTimeFormat', businessCode=$businessCode, flowId=$flowId, isToday=$isToday)"
    }
}
