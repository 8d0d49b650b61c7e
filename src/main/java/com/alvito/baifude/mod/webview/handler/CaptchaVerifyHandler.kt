/*
 * Passes a captcha result from the web page to the callback held by CaptchaCallbackManager. handle
 * requires a non-empty body and an AppCompatActivity host, checkRequest parses the body into
 * CaptchaRequestBean, and verifyCaptcha checks code and captchaId before forwarding them. Rejected
 * input, or no registered callback, gives a normal failed response. A forwarded result gives a
 * normal success response. Each path that writes a response also releases the request.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.common.utils.CaptchaCallbackManager
import com.alvito.lib.nethard.utils.LocalJsonUtils

/**
 * 验证码回传结果处理
 */
class CaptchaVerifyHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val reqBody = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        if (TextUtils.isEmpty(reqBody)) return
        val activity = request.context
        if (activity is AppCompatActivity) {
            checkRequest(request, result, reqBody, callbackTag)
        } else {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callbackTag)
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
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        // A null bean from json2bean gets the same failed response as an empty body.
        val captchaBean = LocalJsonUtils.json2bean(params, CaptchaRequestBean::class.java)
        if (captchaBean == null) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        //验证码回传
        verifyCaptcha(request, result, captchaBean, callTag)
    }

    /**
     * 验证码回传业务端
     */
    private fun verifyCaptcha(
        request: Request,
        result: Result,
        captchaBean: CaptchaRequestBean,
        callTag: String
    ) {
        // The callback is fetched before the field check but is used only after that check passes.
        val captchaCallback = CaptchaCallbackManager.getCallback()
        // captchaId may be empty only when code is -1 (cancel). For example, {code:-1} passes,
        // {code:0,captchaId:""} and {} fail, and {captchaId:"a"} passes even though code is null.
        if (((captchaBean.code == null || captchaBean.code != -1)
                    && TextUtils.isEmpty(captchaBean.captchaId))
        ) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        if (captchaCallback != null) {
            // code and captchaId are forwarded unchanged, and code may be null. The success
            // response only means that a callback received them.
            captchaCallback.onCaptchaResult(captchaBean.code, captchaBean.captchaId)
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalSuccess(callTag)
            )
        } else {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
        }
        RouterHelper.release(request)
    }
}
