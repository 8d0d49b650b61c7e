/*
 * Parses the JSON under "request" into a ShowPageRequestBean and passes its pageName, with the
 * request context, to TurnUtilsKt.disPatchTurn.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.webview.bean.busicess.ShowPageRequestBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils

class ShowPageHandler:IRouterHandler{
    override fun handle(request: Request, result: Result) {
        val subRequestString = request.getString("request")
        val bean = LocalJsonUtils.json2bean(subRequestString, ShowPageRequestBean::class.java)
        // A null bean or pageName skips navigation. On either path no response is written and the
        // request is not released.
        bean?.pageName?.let {
            TurnUtilsKt.disPatchTurn(it,request.context)
        }
    }
}
