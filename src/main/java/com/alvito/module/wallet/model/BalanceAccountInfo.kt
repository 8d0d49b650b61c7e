/*
 * Describes a merchant or fund account with its balances, expiry data and channels.
 * userAccountList holds nested instances of this same class, so one account can carry per-user
 * sub-accounts of the same shape. Most amounts come as a nullable Double plus a formatted string,
 * and nothing here keeps the pair in sync. customUsageDesc and multipleBudgetUserAccountList are
 * vals initialised to null, so Kotlin code cannot assign them after construction.
 */
package com.alvito.module.wallet.model

class BalanceAccountInfo {
    //    账户剩余可用金额
    var amt: Double? = null

    //    明细数据的入账商户
    var channelName: String? = null

    //    账户内开通的收入渠道英文、中文名，逗号分隔，例如DG,HotelsByDay 或者飞猪,Trip.com
    var channels: String? = null

    //    商家余额：商家账户内可用金额
    var accountAmt: Double? = null

    //  商家余额格式化字符串
    var accountAmtString: String? = null

    //    账户id
    var accountId: Long? = null

    //    客户编号
    var customerNo: Long? = null

    //    账户名称
    var accountName: String? = null

    //    账户名称多语言字段
    var accountNameLan2: String? = null

    //    账户类型:10-资金账户，20-保证金账户
    var accountType: Int? = null

    //    false为部分，true为全部
    var allChannel: Boolean = false

    //    公司账户名称
    var companyAccountName: String? = null


    //    过期时间配置，用于展示即将过期列表，格式，按逗号分隔：如90,60,30,1
    var expireConfig: String? = null

    //    过期金额
    var expiredAmt: Double? = null
    /**
     * Formatted text for expiredAmt; the string and the number are independent fields.
     */
    var expiredAmtString: String? = null

    //    过期时间
    var expiredTime: String? = null

    //    账户是否冻结：0-否，1-是
    var mark: Long? = null

    //    排序号 展示置顶商家账户id和order
    var order: Long? = null
    var unitLan2: String? = null

    //    最近一笔将要到期的币种金额
    var recentExpireAmt: Double? = null
    var recentExpireAmtString: String? = null

    //    最近一笔将要到期的金额日期
    var recentExpireDateStr: String? = null

    //    冻结金额
    var frozenAmt: Double? = null
    var frozenAmtString: String? = null

    //    合计总币种金额
    var totalAmt: Double? = null
    /**
     * Formatted text for totalAmt. Here totalAmt is nullable, while in BalanceAccountInfoNew it
     * defaults to 0.0.
     */
    var totalAmtString: String? = null

    //    自定义展示使用描述
    val customUsageDesc: String? = null

    //    标识一级账户名称
    var companyName: String? = null

    var h5Link: String? = null

    //商家全部币种展示文案（仅在获取商家列表  商家账户and币种一起返回才赋值）
    var displayAmt: String? = null

    //币种logo
    var icon: String? = null

    //将要过期金额
    var willExpireAmt: Double = 0.0

    //将要过期金额格式化字符串
    var willExpireAmtString: String? = null

    //平台名称或账户名称
    var name: String? = null

    //币种单位
    var unit: String? = null

    //用户id
    var userId: Long? = null

    //用户账户明细
    var userAccountList: ArrayList<BalanceAccountInfo>? = null

    //	多币种预算用户账户列表
    val multipleBudgetUserAccountList: ArrayList<MultipleBudgetUserAccount>? = null

    var desc: String? = null
}
