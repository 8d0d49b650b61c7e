package com.alvito.module.wallet.model

/**
 * 红包详情
 */
class RedEnvelopeDetailModel {
    //发送人头像
    var headImg: String? = null

    //是否默认头像
    var isDefaultHeadImg: Boolean? = null

    //默认头像上的文字
    var headWords: String? = null

    //发送人姓名
    var userName: String? = null

    //红包金额
    var totalAmount: Double? = null

    //币种单位
    var unit: String? = null

    //留言
    var leaveMsg: String? = null

    //入账账户类型 1:余额 2:积分 11:激励币
    var accountType: Int? = null
}
