/*
 * Runs a UnionPay payment for a web page. handle checks that the payload is not empty and that the
 * context is an AppCompatActivity. checkRequest parses the JSON into a UnionPayRequestBean.
 * startPay requires a non-empty tn, copies tn and serverMode into a UnionPayInfoImpli and starts
 * EasyPay.pay from the request's activity. The success, failed and cancel callbacks each map to
 * their own response code, store the reply, release the request and then record a custom
 * OpenTelemetry trace naming the outcome.
 */
package com.alvito.baifude.mod.webview.handler

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.UnionPayRequestBean
import com.alvito.baifude.mod.webview.event.JSUnionPayResultEvent
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.thirdpay.easypay.EasyPay
import com.alvito.thirdpay.easypay.callback.IPayCallback
import com.alvito.thirdpay.unionpay.UnionPay
import com.alvito.thirdpay.unionpay.UnionPayInfoImpli

class UnionPayHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // A missing payload becomes "" so it fits the non-null String parameter of checkRequest
        // and startPay.
        val payParams = request.getString("request") ?: ""
        val callbackTag = request.getString("callbackTag")
        if (TextUtils.isEmpty(payParams)) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        if (request.context is AppCompatActivity) {
            checkRequest(request, result, payParams, callbackTag)
        } else {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
        }
    }

    //银联前检查参数
    private fun checkRequest(request: Request, result: Result, params: String, callbackTag: String) {
        if (params.isEmpty()) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        val unionPayBean = LocalJsonUtils.json2bean(params, UnionPayRequestBean::class.java)
        // A payload that does not parse into a bean gets the normal failure reply.
        if (unionPayBean == null) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        startPay(request, result, unionPayBean, callbackTag, params)
    }

    private fun startPay(
        request: Request,
        result: Result,
        unionPayBean: UnionPayRequestBean,
        callbackTag: String,
        params: String
    ) {
        // tn is the only field checked. serverMode is copied as is, whatever its value.
        if (unionPayBean.tn.isNullOrEmpty()) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        val unionPay = UnionPay()
        val unionPayInfo = UnionPayInfoImpli().apply {
            this.tn = unionPayBean.tn
            this.serverMode = unionPayBean.serverMode
        }
        JSUnionPayResultEvent().params = params
        // The tag is set before paying so every outcome carries it. Each callback reassigns the
        // builder with its own code and message.
        var builder = JSResponseBuilder<UnionPayRequestBean>().setCallbackTag(callbackTag)
        // Casting to Activity holds because handle only reaches startPay when the context is an
        // AppCompatActivity.
        EasyPay.pay(unionPay, request.context as Activity, unionPayInfo, object : IPayCallback {
            override fun success() {
                builder = builder.setCode(JSResponseCode.SUCCESS.code)
                    .setMessage(JSResponseMessage.SUCCESS.message)
                result.putExtra("response", builder.buildResponse())
                RouterHelper.release(request)
                // The trace records payActionReply as "success", "fail" or "cancel" and puts
                // callbackTag under jsBridgeParams. The payment payload is not included.
                val bundle = hashMapOf("payActionReply" to "success", "jsBridgeParams" to callbackTag)
                OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "unionPay", bundle)
            }

            override fun failed(code: Int, message: String?) {
                // The SDK's message is passed through unchanged and its numeric code is not sent
                // to the page.
                builder = builder.setCode(JSResponseCode.FAILED.code).setMessage(message)
                result.putExtra("response", builder.buildResponse())
                RouterHelper.release(request)
                val bundle = hashMapOf("payActionReply" to "fail", "jsBridgeParams" to callbackTag)
                OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "unionPay", bundle)
            }

            override fun cancel() {
                // Cancel uses its own CANCEL code, so the page can tell a user cancel apart from a
                // failed payment.
                builder = builder.setCode(JSResponseCode.CANCEL.code)
                    .setMessage(JSResponseMessage.CANCEL.message)
                result.putExtra("response", builder.buildResponse())
                RouterHelper.release(request)
                val bundle = hashMapOf("payActionReply" to "cancel", "jsBridgeParams" to callbackTag)
                OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "unionPay", bundle)
            }
        })
    }
}
