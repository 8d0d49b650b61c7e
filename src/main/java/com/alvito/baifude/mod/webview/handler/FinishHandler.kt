/*
 * Router handler that only posts a JSFinishEvent, wrapped by GenericsEventBuilder, on the default
 * EventBus; the result stays empty.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.webview.event.JSFinishEvent
import org.greenrobot.eventbus.EventBus

/**
 * 关闭当前H5页面：由订阅 JSFinishEvent 的容器页面自行 finish，页面不回调
 */
class FinishHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // With no registered subscriber the event is dropped and nothing closes.
        EventBus.getDefault().post(GenericsEventBuilder.build(JSFinishEvent()))
    }
}
