/*
 * Answers a web-page request for app information at once with a success response wrapping a new
 * AppInfoResponseBean.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.AppInfoResponseBean

/**
 * 获取APP信息
 */
class GetAppInfoHandler : IRouterHandler {
    /**
     * Only callbackTag is read from the request, so the code is always SUCCESS and the data comes
     * from AppInfoResponseBean's defaults.
     */
    override fun handle(request: Request, result: Result) {
        //回调标识
        val callbackTag = request.getString("callbackTag")
        //1. 向js层返回的值
        result.putExtra(
            "response",
            JSResponseBuilder<Any>()
                //2. 设置回调标识
                .setCallbackTag(callbackTag)
                //3. 设置响应信息
                .setMessage(JSResponseMessage.SUCCESS.message)
                .setCode(JSResponseCode.SUCCESS.code)
                .setResponse(AppInfoResponseBean())
                .buildResponse()
        )
        // Released straight away, since no work continues after the response is put.
        RouterHelper.release(request)
    }
}
