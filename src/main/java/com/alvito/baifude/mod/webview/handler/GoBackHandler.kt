/*
 * Router handler that runs the calling activity's back handling.
 */
package com.alvito.baifude.mod.webview.handler

import android.app.Activity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result

/**
 * H5 返回上一页：交给容器页面的返回处理（先问 H5 是否自己处理历史，再回退 WebView 或关闭页面），页面不回调
 */
class GoBackHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // A context that is not an Activity ends the call with no effect.
        val activity = request.context as? Activity ?: return
        activity.onBackPressed()
    }
}
