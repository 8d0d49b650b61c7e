/*
 * Router handler that launches this app's details settings screen through PermissionUtils,
 * ignoring the request and leaving the result empty.
 */
package com.alvito.baifude.mod.webview.handler

import com.blankj.utilcode.util.PermissionUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result

/**
 * 打开本应用的系统设置详情页（授权用），页面不回调
 */
class GoSystemSettingHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        PermissionUtils.launchAppDetailsSettings()
    }
}
