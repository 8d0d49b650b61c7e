package com.alvito.thirdpay.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.alvito.thirdpay.easypay.base.IPayStrategy
import com.alvito.thirdpay.easypay.callback.IPayCallback

/**
 * 支付宝支付实现类
 */
class AliPay : IPayStrategy<AlipayInfoImpli> {

    override fun pay(
        activity: Activity?,
        payInfo: AlipayInfoImpli?,
        payCallback: IPayCallback?
    ) {
        val orderInfo = payInfo?.orderInfo
        if (activity == null || orderInfo.isNullOrEmpty()) {
            payCallback?.failed(-1, "Activity or orderInfo is null")
            return
        }
        // PayTask blocks until the cashier closes, so it runs off the main thread and the result
        // is handed back on the main thread.
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            Handler(Looper.getMainLooper()).post {
                when (result["resultStatus"]) {
                    // 9000 支付成功
                    "9000" -> payCallback?.success()
                    // 6001 用户中途取消
                    "6001" -> payCallback?.cancel()
                    else -> payCallback?.failed(-1, result["memo"])
                }
            }
        }.start()
    }
}
