/*
 * Handles a web page's notice that a tab's sticky state changed. The JSON in the "request" extra
 * is parsed into a TabStickyStateEvent and posted on the default EventBus, and the page gets a
 * success reply with no data under its callbackTag. An empty or missing payload gets the normal
 * failure reply instead, and nothing is posted.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.event.TabStickyStateEvent
import com.alvito.lib.nethard.utils.LocalJsonUtils
import org.greenrobot.eventbus.EventBus

/**
 * Tab吸附状态变化，通过EventBus转发
 */
class TabStickyStateChangedHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val callbackTag = request.getString("callbackTag")
        val response = request.getString("request")
        if (response.isNullOrEmpty()) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }

        val stickyStateEvent = LocalJsonUtils.json2bean(response, TabStickyStateEvent::class.java)
        // Posting happens before the reply is stored, so subscribers see the event before the page
        // is answered.
        EventBus.getDefault().post(stickyStateEvent)

        result.putExtra(
            "response",
            JSResponseBuilder<Any>()
                .setCallbackTag(callbackTag)
                .setMessage(JSResponseMessage.SUCCESS.message)
                .setCode(JSResponseCode.SUCCESS.code)
                .setResponse(null)
                .buildResponse()
        )
        // Each path stores the "response" extra first and then releases the request.
        RouterHelper.release(request)
    }
}
