/*
 * Opens a new web page from a bridge call. The JSON under "request" is parsed into an
 * OpenNewWebRequestBean, and its url is passed to turnWeb with an empty third argument.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.webview.bean.busicess.OpenNewWebRequestBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils

class OpenNewWebHandler:IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val args = request.getString("request")
        val cb = request.getString("callbackTag")
        // If the JSON can't be parsed into the bean, the handler returns without putting any
        // response.
        val openNewWebRequestBean = LocalJsonUtils.json2bean(args, OpenNewWebRequestBean::class.java) ?: return
        TurnUtilsKt.turnWeb(request.context, openNewWebRequestBean.url,"")

    }
}
