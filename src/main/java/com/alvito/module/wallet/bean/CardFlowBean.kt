/*
 * Holds one account flow entry together with fields for grouping entries by month. Outside this
 * class, only monthTime, isCurrentMonth and isParent can be assigned. Every other property has a
 * private setter and, since nothing in this class sets it, keeps its initial null or zero.
 */
package com.alvito.module.wallet.bean

class CardFlowBean {
    var orderNo: String? = null
        private set
    var monthTime: String? = null
    var isCurrentMonth = 0
    var isParent = false

    //创建时间
    var createTime: String? = null
        private set
    var flowId: Long = 0        //业务id
        private set

    //业务code
    var businessCode: String? = null
        private set

    //交易类型
    var businessType: Long = 0
        private set

    //展示信息
    var businessName: String? = null
        private set

    //展示信息
    var businessNameLan2: String? = null
        private set

    //用户id
    var userId: Long = 0
        private set
    /**
     * Numeric amount; amountStr is a separate field and is not derived from it here.
     */
    var amount //交易金额
            = 0.0
        private set
    var amountStr: String? = null
        private set

    //交易单位
    var unit: String? = null
        private set
    var unitLan2: String? = null
        private set
    var incomeType //收入类型：1-自身收益 2-邀请收益
            = 0
        private set
    var amountType //收支类型 1-收入 2-支出
            = 0
        private set

    //类型图标
    var icon: String? = null
        private set
    var isToday //创建时间-是否当前日期
            = 0
        private set
    var createDay: String? = null
        private set
    var createDayTimeFormat: String? = null
        private set
}
