/*
 * Carries the transaction number and the server mode, which defaults to "00", that UnionPay
 * forwards.
 */
package com.alvito.thirdpay.unionpay

import com.alvito.thirdpay.easypay.base.IPayInfo

/**
 * 云闪付支付信息实现类
 */
class UnionPayInfoImpli : IPayInfo {
    var tn: String? = null           // 交易流水号
    var serverMode: String = "00"    // 服务器模式
}
