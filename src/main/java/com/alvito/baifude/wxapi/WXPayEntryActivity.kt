/*
 * Receives the result of a WeChat payment: each incoming intent goes to the WXPay singleton's API,
 * which calls back onResp on this activity. A pay response's error code and message go to WXPay,
 * and then the activity closes.
 */
package com.alvito.baifude.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alvito.thirdpay.wxpay.wxpay.WXPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付结果页：微信支付完成后按约定打开本应用的 wxapi.WXPayEntryActivity，结果交给 WXPay 回调发起方
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXPay.getInstance()?.getWXApi()?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept so that getIntent returns the latest intent when this instance is reused.
        setIntent(intent)
        WXPay.getInstance()?.getWXApi()?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        // Only pay responses close the page; other response types leave it open.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.getInstance()?.onResp(baseResp.errCode, baseResp.errStr) //传回支付结果状态
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {}

}
