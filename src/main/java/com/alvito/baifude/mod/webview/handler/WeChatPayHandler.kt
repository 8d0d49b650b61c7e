/*
 * Launches a WeChat payment for a web page through a router handler and reports the outcome back
 * to the page. The handler reads the JSON string "request" and the "callbackTag" from the router
 * request. It replies with a normal-failed response and releases the request when that JSON is
 * empty, the context is not an AppCompatActivity, or the JSON does not parse into
 * WeChatPayRequestBean. Otherwise it copies the bean into a WXPayInfoImpli and passes it to
 * EasyPay with a callback. Each outcome (success, failed or cancel) writes a coded response,
 * releases the request, posts a JSWeChatPayResultEvent on EventBus and records a trace when a
 * callback tag exists.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.WeChatPayRequestBean
import com.alvito.baifude.mod.webview.event.JSWeChatPayResultEvent
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.thirdpay.easypay.EasyPay
import com.alvito.thirdpay.easypay.callback.IPayCallback
import com.alvito.thirdpay.wxpay.wxpay.WXPay
import com.alvito.thirdpay.wxpay.wxpay.WXPayInfoImpli
import org.greenrobot.eventbus.EventBus

// JS调起原生微信支付
class WeChatPayHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val req = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        // Every early exit puts a response before calling release, so the result already holds the
        // reply when the request is released.
        if (TextUtils.isEmpty(req)) {
            result.putExtra(
                "response",
                JSResponseBuilder<String>().buildNormalFailed(callbackTag)
            )
            RouterHelper.release(request)
            return
        }
        // startPay casts the context to FragmentActivity, and AppCompatActivity is a subclass of
        // it, so only contexts that pass this check reach that cast.
        if (request.context is AppCompatActivity) {
            checkRequest(request, result, req, callbackTag)
        } else {
            result.putExtra(
                "response",
                JSResponseBuilder<String>().buildNormalFailed(callbackTag)
            )
            RouterHelper.release(request)
        }
    }

    /**
     * Parses the JSON into WeChatPayRequestBean. A null bean, such as from unparsable JSON, gets
     * the same normal-failed reply as empty input.
     */
    private fun checkRequest(request: Request, result: Result, req: String?, callTag: String?) {
        if (TextUtils.isEmpty(req)) {
            result.putExtra(
                "response",
                JSResponseBuilder<String>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        val requestBean =
            LocalJsonUtils.json2bean(req, WeChatPayRequestBean::class.java)
        if (requestBean == null) {
            result.putExtra(
                "response",
                JSResponseBuilder<String>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        startPay(request, result, requestBean, callTag, req)
    }

    private fun startPay(
        request: Request,
        result: Result,
        requestBean: WeChatPayRequestBean,
        callTag: String?,
        req: String?
    ) {
        // The non-null assertion throws a NullPointerException if the singleton is missing.
        val wxPay = WXPay.getInstance()!!
        val wxPayInfoImpli = WXPayInfoImpli()
        // The bean's timestamp is converted to a string here because the setter takes one.
        wxPayInfoImpli.setTimestamp(requestBean.timestamp.toString())
        wxPayInfoImpli.setSign(requestBean.sign)
        wxPayInfoImpli.setPrepayId(requestBean.prepayid)
        wxPayInfoImpli.setPartnerid(requestBean.partnerid)
        wxPayInfoImpli.setAppid(requestBean.appid)
        wxPayInfoImpli.setNonceStr(requestBean.noncestr)
        // The package value is the fixed "Sign=WXPay" and is not read from the request bean.
        wxPayInfoImpli.setPackageValue("Sign=WXPay")

        val jsWxPayResultEvent = JSWeChatPayResultEvent()
        // The event carries the raw request JSON, so subscribers can match a result to the call
        // that started it.
        jsWxPayResultEvent.params = req

        // The builder is a var because each callback reassigns it with the chained code and
        // message. The callback tag is set once here.
        var builder = JSResponseBuilder<String>().setCallbackTag(callTag)
        EasyPay.pay(
            wxPay,
            request.context as FragmentActivity,
            wxPayInfoImpli, object : IPayCallback {
                // In each branch the steps run in the same order: response, release, event post,
                // then the optional trace.
                override fun success() {
                    builder = builder.setCode(JSResponseCode.SUCCESS.code).setMessage("success")
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                    jsWxPayResultEvent.result = "success"
                    EventBus.getDefault().post(GenericsEventBuilder.build(jsWxPayResultEvent))
                    // The trace is recorded only when callTag is non-null. Its payActionReply is
                    // "success", "fail" or "cancel", while the event result uses "failed" for the
                    // failure case.
                    callTag?.let {
                        val map = hashMapOf(
                            "payActionReply" to "success",
                            "jsBridgeParams" to it
                        )
                        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "wechatPay", map)
                    }
                }

                override fun failed(code: Int, msg: String?) {
                    // The message comes from the payment SDK and may be null. It is stored in both
                    // the response and the event.
                    builder = builder.setCode(JSResponseCode.FAILED.code).setMessage(msg)
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                    jsWxPayResultEvent.result = "failed"
                    jsWxPayResultEvent.message = msg
                    EventBus.getDefault().post(GenericsEventBuilder.build(jsWxPayResultEvent))
                    callTag?.let {
                        val map = hashMapOf(
                            "payActionReply" to "fail",
                            "jsBridgeParams" to it
                        )
                        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "wechatPay", map)
                    }
                }

                override fun cancel() {
                    // Unlike the failure branch, cancel leaves the event's message unset.
                    builder = builder.setCode(JSResponseCode.CANCEL.code).setMessage("cancel")
                    result.putExtra(
                        "response",
                        builder.buildResponse()
                    )
                    RouterHelper.release(request)
                    jsWxPayResultEvent.result = "cancel"
                    EventBus.getDefault().post(GenericsEventBuilder.build(jsWxPayResultEvent))
                    callTag?.let {
                        val map = hashMapOf(
                            "payActionReply" to "cancel",
                            "jsBridgeParams" to it
                        )
                        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "wechatPay", map)
                    }
                }
            }
        )
    }
}
