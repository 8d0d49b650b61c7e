/*
 * Shows a Toasty toast described by the JSON under "request" and answers through the Result under
 * "response", tagged with callbackTag. The request is validated first. Then the toast's length and
 * style are chosen from the bean, and the toast is shown on the application context before a
 * SUCCESS reply is written and the request is released.
 */
package com.alvito.baifude.mod.webview.handler

import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.ShowToastRequestBean
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import es.dmoral.toasty.Toasty

class ShowToastHandler:IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val callbackTag = request.getString("callbackTag")

        val subRequestString = request.getString("request")
        val bean = LocalJsonUtils.json2bean(
            subRequestString,
            ShowToastRequestBean::class.java
        )
        // A null bean, or a title that is null, empty or only whitespace, is rejected with
        // PARAM_INVALID and no toast is shown.
        if (bean == null || bean.title.isNullOrBlank()) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>()
                    .setCallbackTag(callbackTag)
                    .setCode(JSResponseCode.PARAM_INVALID.code)
                    .setMessage(JSResponseMessage.PARAM_INVALID.message)
                    .buildResponse()
            )
            RouterHelper.release(request)
            return
        }

        // duration only picks between two lengths: 3000 or 1 gives LENGTH_LONG, and 0 or -5 gives
        // LENGTH_SHORT. The number itself is never used as a time.
        val duration = if (bean.duration > 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

        // Matching is case-insensitive, so "Error" shows the error style, and any other value,
        // such as "warning", falls back to info. The final true argument asks Toasty to draw the
        // icon.
        val toast = when (bean.type.lowercase()) {
            "success" -> Toasty.success(Utils.getApp(), bean.title!!, duration, true)
            "error" -> Toasty.error(Utils.getApp(), bean.title!!, duration, true)
            else -> Toasty.info(Utils.getApp(), bean.title!!, duration, true)
        }

        // The toast is passed to GrowingIO's WindowShowInjector just before show().
        WindowShowInjector.toastShow(toast)
        toast.show()

        result.putExtra(
            "response",
            JSResponseBuilder<Any>()
                .setCallbackTag(callbackTag)
                .setCode(JSResponseCode.SUCCESS.code)
                .setMessage("toast shown")
                .buildResponse()
        )
        RouterHelper.release(request)
    }
}
