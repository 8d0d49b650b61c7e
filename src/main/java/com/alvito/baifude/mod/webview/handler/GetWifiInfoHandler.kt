/*
 * Replies synchronously to a Wi-Fi info bridge call: it always returns SUCCESS with a newly
 * constructed WifiResponseBean and the caller's callback tag, then releases the request.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.WifiResponseBean

class GetWifiInfoHandler:IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val callTag = request.getString("callbackTag")
        // Besides callbackTag, nothing from the request is used; the payload comes entirely from
        // WifiResponseBean's constructor.
        result.putExtra("response",JSResponseBuilder<Any>()
            .setCallbackTag(callTag)
            .setCode(JSResponseCode.SUCCESS.code)
            .setResponse(WifiResponseBean())
            .setMessage("success")
            .buildResponse())
        RouterHelper.release(request)

    }
}
