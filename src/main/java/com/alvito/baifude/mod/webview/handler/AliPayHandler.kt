/*
 * Bridges a JS Alipay request to the EasyPay SDK and answers it through the router Result under
 * the "response" key. handle and checkRequest check the raw request string, the host context and
 * the parsed AliPayRequestBean, and startPay checks orderInfo. Any failed check writes a normal
 * failed response tagged with callbackTag and releases the request at once. After the SDK starts,
 * each callback posts a JSAliPayResultEvent on EventBus, writes a coded response, releases the
 * request and records an OpenTelemetry trace.
 */
package com.alvito.baifude.mod.webview.handler

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.AliPayRequestBean
import com.alvito.baifude.mod.webview.event.JSAliPayResultEvent
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.thirdpay.alipay.AliPay
import com.alvito.thirdpay.alipay.AlipayInfoImpli
import com.alvito.thirdpay.easypay.EasyPay
import com.alvito.thirdpay.easypay.callback.IPayCallback
import org.greenrobot.eventbus.EventBus

/**
 * 支付宝支付
 */
class AliPayHandler : IRouterHandler {
    /**
     * Handles the JS Alipay request. Empty request bodies and other failures answer with a normal
     * failed response.
     */
    override fun handle(request: Request, result: Result) {
        val reqBody = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        if (TextUtils.isEmpty(reqBody)) {
            result.putExtra(
                "response",
                JSResponseBuilder<AliPayRequestBean>().buildNormalFailed(callbackTag)
            )
            RouterHelper.release(request)
            return
        }
        val activity = request.context
        // EasyPay.pay later casts request.context to Activity, so only an AppCompatActivity host
        // goes on to payment; any other context gets a failed response here.
        if (activity is AppCompatActivity) {
            checkRequest(request, result, reqBody, callbackTag)
        } else {
            result.putExtra(
                "response",
                JSResponseBuilder<AliPayRequestBean>().buildNormalFailed(callbackTag)
            )
            RouterHelper.release(request)
        }
    }

    /**
     * 参数检查
     */
    private fun checkRequest(
        request: Request,
        result: Result,
        params: String,
        callTag: String
    ) {
        if (TextUtils.isEmpty(params)) {
            result.putExtra("response", JSResponseBuilder<AliPayRequestBean>().buildNormalFailed(callTag))
            RouterHelper.release(request)
            return
        }
        // A null result from json2bean is answered the same way as an empty body: a failed
        // response followed by release.
        val aliBean = LocalJsonUtils.json2bean(params, AliPayRequestBean::class.java)
        if (aliBean == null) {
            result.putExtra("response", JSResponseBuilder<AliPayRequestBean>().buildNormalFailed(callTag))
            RouterHelper.release(request)
            return
        }
        //跳转支付宝
        startPay(request, result, aliBean, callTag, params)
    }

    /**
     * 发起支付宝支付
     */
    private fun startPay(
        request: Request,
        result: Result,
        aliBean: AliPayRequestBean,
        callTag: String,
        params: String
    ) {
        // orderInfo is the only bean field this handler uses, and it is copied into
        // AlipayInfoImpli below, so an empty value fails before the SDK is called.
        if (TextUtils.isEmpty(aliBean.orderInfo)) {
            result.putExtra(
                "response",
                JSResponseBuilder<AliPayRequestBean>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        val aliPay = AliPay()
        val payData = AlipayInfoImpli()
        payData.orderInfo = aliBean.orderInfo
        //回调事件
        val jsEvent = JSAliPayResultEvent()
        //参数
        jsEvent.params = params
        // The builder carries callTag from the start; each callback only adds a code and a
        // message, then stores the result back into response before building it.
        var response = JSResponseBuilder<AliPayRequestBean>().setCallbackTag(callTag)
        //支付
        EasyPay.pay(aliPay, request.context as Activity, payData, object : IPayCallback {
            // The request is released only inside these callbacks, and always after the response
            // extra is put. The steps run in the same order in all three: JS event, response,
            // release, trace.
            override fun success() {
                // 将结果回调给js
                jsEvent.result = "success"
                // The event carries the raw request JSON in params and the outcome string in
                // result, so listeners get both.
                EventBus.getDefault().post(GenericsEventBuilder.build(jsEvent))
                response = response.setCode(JSResponseCode.SUCCESS.code)
                    .setMessage(JSResponseMessage.SUCCESS.message)
                result.putExtra("response", response.buildResponse())
                RouterHelper.release(request)

                // 埋点
                val map = hashMapOf<String, String>()
                // payActionReply records the outcome, and jsBridgeParams records the callback tag
                // rather than the request body.
                map["payActionReply"] = "success"
                map["jsBridgeParams"] = callTag

                OpentelemetryUtils.addCustomTraceWith(
                    "bfd-app-android-api",
                    "aliPay",
                    map
                )
            }

            // message comes from the SDK and may be null; it is passed unchanged to both the event
            // and the response instead of a fixed JSResponseMessage text.
            override fun failed(code: Int, message: String?) {
                // 将结果回调给js
                jsEvent.result = "failed"
                jsEvent.message = message
                EventBus.getDefault().post(GenericsEventBuilder.build(jsEvent))
                response = response.setCode(JSResponseCode.FAILED.code).setMessage(message)
                result.putExtra("response", response.buildResponse())
                RouterHelper.release(request)

                // 埋点
                val map = hashMapOf<String, String>()
                // The trace value here is "fail", while the event result set above is "failed".
                map["payActionReply"] = "fail"
                map["jsBridgeParams"] = callTag

                OpentelemetryUtils.addCustomTraceWith(
                    "bfd-app-android-api",
                    "aliPay",
                    map
                )
            }

            // No message is set on the event for a cancel; the response uses the fixed CANCEL code
            // and message.
            override fun cancel() {
                jsEvent.result = "cancel"
                EventBus.getDefault().post(GenericsEventBuilder.build(jsEvent))
                response = response.setCode(JSResponseCode.CANCEL.code)
                    .setMessage(JSResponseMessage.CANCEL.message)
                result.putExtra("response", response.buildResponse())
                RouterHelper.release(request)

                // 埋点
                val map = hashMapOf<String, String>()
                map["payActionReply"] = "cancel"
                map["jsBridgeParams"] = callTag

                OpentelemetryUtils.addCustomTraceWith(
                    "bfd-app-android-api",
                    "aliPay",
                    map
                )
            }
        })
    }
}
