/*
 * Describes one balance flow entry: amount, account and income type, business, time, icon, unit,
 * order number and user. Only the last five fields have public setters.
 */
package com.alvito.user.model

class BalanceFlowModel {
    //金额
    var amount: Double = 0.0
        private set

    //金额
    var amountStr: String? = null
        private set

    //账户类型
    var amountType = 0
        private set

    //业务名称
    var businessName: String? = null
        private set

    var businessType = 0
        private set

    //创建时间
    var createTime: String? = null
        private set

    //图标
    var icon: String? = null
        private set

    //收入类型
    var incomeType = 0
        private set

    //单位
    var unit: String? = null
        private set

    //用户标识
    var userId: Long = 0
        private set

    var orderNo: String? = null
        private set

    var isParent = false

    /**
     * This is an Int, not a Boolean; nothing in this class gives meaning to its values.
     */
    var isCurrentMonth = 0

    var monthTime: String? = null

    var createDay: String? = null

    /**
     * Defaults to an empty string, while createDay defaults to null.
     */
    var createDayTimeFormat = ""
}
