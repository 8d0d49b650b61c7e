/*
 * Reads a title from the page's JSON request and broadcasts it as a JSSetTitleEvent, wrapped by
 * GenericsEventBuilder, on the default EventBus.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.webview.bean.busicess.SetTitleRequestBean
import com.alvito.baifude.mod.webview.event.JSSetTitleEvent
import com.alvito.lib.nethard.utils.LocalJsonUtils
import org.greenrobot.eventbus.EventBus

class SetPageTitleHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val json = request.getString("request")
        request.getString("callbackTag")
        val bean = LocalJsonUtils.json2bean(json, SetTitleRequestBean::class.java)
        // A null bean and an empty or missing title both return here, so no event is posted and no
        // response is written.
        if (bean?.title.isNullOrEmpty()) {
            return
        }
        val event = JSSetTitleEvent()
        event.title = bean?.title
        EventBus.getDefault().post(GenericsEventBuilder.build(event))
    }

}
