/*
 * Router handler that answers each request it receives with code FAILED, message FAILED and a new
 * NoSuchMethodRespBean as data, under the result extra "response".
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.NoSuchMethodRespBean

/**
 * H5 调用的方法名没有对应的 handler 时的兜底：以失败回复页面
 */
class NoSuchImpelHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // Copied unchanged into the reply's callbackTag.
        val callbackTag = request.getString("callbackTag")
        result.putExtra(
            "response",
            JSResponseBuilder<NoSuchMethodRespBean>()
                .setCallbackTag(callbackTag)
                .setCode(JSResponseCode.FAILED.code)
                .setMessage(JSResponseMessage.FAILED.message)
                .setResponse(NoSuchMethodRespBean())
                .buildResponse()
        )
        // Released after the response is put, the same order GetFloatWindowHandler uses.
        RouterHelper.release(request)
    }
}
