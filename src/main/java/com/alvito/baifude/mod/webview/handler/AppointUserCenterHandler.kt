/*
 * Router handler that starts the single user-centre page from the request's context; it reads no
 * parameters and puts nothing into the result.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.routers.StartPageUtils

/**
 * 打开指定的个人中心页（单独的个人中心页面），页面不回调
 */
class AppointUserCenterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        StartPageUtils.startCenterSingleIndex(request.context)
    }
}
