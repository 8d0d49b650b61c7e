/*
 * Opens a WeChat mini program from a JS request. The "request" JSON is parsed into
 * AppletRequestBean, and both reqId and reqPath must be non-empty. Any failure writes a normal
 * failed response. On success WechatManager.callApplets is called and no response extra is set.
 * The request is released on both paths.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.busicess.AppletRequestBean
import com.alvito.common.utils.WechatManager
import com.alvito.lib.nethard.utils.LocalJsonUtils

/**
 * 调用微信小程序
 */
class CallApplets: IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val requestStr = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        val requestBean = LocalJsonUtils.json2bean(requestStr, AppletRequestBean::class.java)
        if (requestBean == null || TextUtils.isEmpty(requestBean.reqId)
            || TextUtils.isEmpty(requestBean.reqPath)
        ) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
        } else {
            // The !! cannot throw here, because TextUtils.isEmpty has already rejected a null
            // reqId.
            WechatManager.callApplets(request.context, requestBean.reqId!!, requestBean.reqPath)
        }
        RouterHelper.release(request)
    }

}
