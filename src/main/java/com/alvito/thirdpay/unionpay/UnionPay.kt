/*
 * Checks UnionPay payment input and, when the activity, info and transaction number are all
 * present, hands them to UnionPayActivity, which runs the SDK and reports back through the
 * callback.
 */
package com.alvito.thirdpay.unionpay

import android.app.Activity

import com.alvito.thirdpay.easypay.base.IPayStrategy
import com.alvito.thirdpay.easypay.callback.IPayCallback
import com.alvito.thirdpay.unionpay.activity.UnionPayActivity

/**
 * 云闪付支付实现类
 */
class UnionPay : IPayStrategy<UnionPayInfoImpli> {

    override fun pay(
        activity: Activity?,
        payInfo: UnionPayInfoImpli?,
        payCallback: IPayCallback?
    ) {
        // Missing input fails at once with code -1; with a null callback the method just returns
        // and nothing is reported.
        if (activity == null || payInfo == null) {
            payCallback?.failed(-1, "Activity or payInfo is null")
            return
        }

        val tn = payInfo.tn
        val serverMode = payInfo.serverMode

        if (tn.isNullOrEmpty()) {
            payCallback?.failed(-1, "Transaction number (tn) is empty")
            return
        }

        // 启动云闪付支付 Activity
        UnionPayActivity.startUnionPay(activity, tn, serverMode, payCallback)
    }
}
