/*
 * Holds the Alipay order info string that a payment strategy receives.
 */
package com.alvito.thirdpay.alipay

import com.alvito.thirdpay.easypay.base.IPayInfo

class AlipayInfoImpli : IPayInfo {

    var orderInfo: String? = null
}
