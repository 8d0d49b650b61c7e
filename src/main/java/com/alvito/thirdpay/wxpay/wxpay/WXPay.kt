/*
 * Starts a WeChat payment through one shared instance: pay stores the caller's callback, registers
 * a fresh IWXAPI and sends a PayReq built from WXPayInfoImpli; onResp later maps the error code to
 * that callback and clears it. Local failures, WeChat not installed or the request refused, also
 * go through onResp, so a stored callback hears once.
 */
package com.alvito.thirdpay.wxpay.wxpay

import android.app.Activity
import com.alvito.thirdpay.easypay.base.IPayStrategy
import com.alvito.thirdpay.easypay.callback.IPayCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付实现类：向微信发起支付，结果由微信回到 wxapi.WXPayEntryActivity，再经 [onResp] 回调给发起方
 */
class WXPay private constructor() : IPayStrategy<WXPayInfoImpli> {

    private var mWXApi: IWXAPI? = null
    /**
     * Holds the callback of the latest pay call; a new pay call replaces one still waiting.
     */
    private var mPayCallback: IPayCallback? = null

    /**
     * The API registered by the last pay call, or null before any pay call.
     */
    fun getWXApi(): IWXAPI? = mWXApi

    override fun pay(activity: Activity?, payInfo: WXPayInfoImpli?, payCallback: IPayCallback?) {
        val appId = payInfo?.appid
        // Missing input is reported through the callback, like the other pay strategies.
        if (activity == null || payInfo == null || appId.isNullOrEmpty()) {
            payCallback?.failed(-1, "Activity or payInfo is null")
            return
        }
        // Stored before the early onResp calls below so those failures reach the caller.
        mPayCallback = payCallback
        val api = WXAPIFactory.createWXAPI(activity.applicationContext, appId)
        mWXApi = api
        api.registerApp(appId)

        if (!api.isWXAppInstalled) {
            onResp(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信")
            return
        }

        val req = PayReq()
        req.appId = appId
        req.partnerId = payInfo.partnerid
        req.prepayId = payInfo.prepayId
        req.packageValue = payInfo.packageValue
        req.nonceStr = payInfo.nonceStr
        req.timeStamp = payInfo.timestamp
        req.sign = payInfo.sign
        if (!api.sendReq(req)) {
            onResp(BaseResp.ErrCode.ERR_SENT_FAILED, "调起微信支付失败")
        }
    }

    /**
     * 支付结果：errCode 0 成功，-2 用户取消，其余为失败。结果只回调一次。
     */
    fun onResp(errCode: Int, errStr: String?) {
        // Null after a result or before any pay call, so repeated onResp calls do nothing.
        val callback = mPayCallback ?: return
        mPayCallback = null
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> callback.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.cancel()
            else -> callback.failed(-1, errStr)
        }
    }

    companion object {
        @Volatile
        private var sInstance: WXPay? = null

        /**
         * Double-checked locking on the volatile field creates one instance; the value returned is
         * never null despite its type.
         */
        fun getInstance(): WXPay? =
            sInstance ?: synchronized(this) { sInstance ?: WXPay().also { sInstance = it } }
    }
}
