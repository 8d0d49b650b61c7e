/*
 * Answers a routed request with a SUCCESS response whose payload is a newly constructed
 * DeviceInfoResponseBean, tagged with the caller's callbackTag, and then releases the request.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.DeviceInfoResponseBean

class DeviceInfoHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        request.getString("request")
        val callbackTag = request.getString("callbackTag")
        result.putExtra(
            "response",
            JSResponseBuilder<Any>()
                .setCallbackTag(callbackTag)
                .setMessage(JSResponseMessage.SUCCESS.message)
                .setCode(JSResponseCode.SUCCESS.code)
                .setResponse(DeviceInfoResponseBean())
                .buildResponse()
        )
        RouterHelper.release(request)
    }
}
