/*
 * Tells a web page whether WeChat is installed. The result of PayUtils.isInstallWx on the request
 * context picks a SUCCESS or FAILED code. The reply is tagged with callbackTag and carries no
 * message or data.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.thirdpay.PayUtils

/**
 * 微信是否安装
 */
class WeChatIsInstalledHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val callbackTag = request.getString("callbackTag")
        val builder = JSResponseBuilder<Any>().setCallbackTag(callbackTag)
        if (PayUtils.isInstallWx(request.context)) {
            builder.setCode(JSResponseCode.SUCCESS.code)
        } else {
            builder.setCode(JSResponseCode.FAILED.code)
        }
        result.putExtra(
            "response",
            builder.buildResponse()
        )
        // The request is released only after the reply has been stored in result.
        RouterHelper.release(request)

    }
}
