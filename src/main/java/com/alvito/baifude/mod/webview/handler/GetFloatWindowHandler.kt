/*
 * Router handler that answers with a success JSON whose data is a copy of
 * CompanyConfig.floatWindowList, returned under the result extra "response".
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.bfd.ib.under.bean.FloatWindowBean
import com.alvito.bfd.ib.under.config.CompanyConfig

/**
 * 悬浮窗：把页面之前设置到公司配置里的悬浮窗配置返回给页面，没有时返回空列表
 */
class GetFloatWindowHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // Echoed unchanged into the reply's callbackTag.
        val callbackTag = request.getString("callbackTag")
        // Copying into a new list turns a null config into an empty list, so the reply's data is
        // never null.
        val list = ArrayList<FloatWindowBean>(CompanyConfig.floatWindowList ?: emptyList())
        result.putExtra(
            "response",
            JSResponseBuilder<List<FloatWindowBean>>()
                .setCallbackTag(callbackTag)
                .setCode(JSResponseCode.SUCCESS.code)
                .setMessage(JSResponseMessage.SUCCESS.message)
                .setResponse(list)
                .buildResponse()
        )
        // Released only after the response extra is in place.
        RouterHelper.release(request)
    }
}
