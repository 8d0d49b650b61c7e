/*
 * Handles a JS "back to store home" call. An app redirect URL posts 0 on
 * "event_is_app_redirect_url". Otherwise an existing index page is switched to the MALL tab and
 * the other pages are finished, or a new index page is started. The Result is left untouched on
 * every path.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 返回商城首页
 */
class BackToStoreHomeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        if (MemberInfoManager.isAppRedirectUrl()) { // 是第三方h5跳转进来的 关闭h5页面
            LiveEventBus.get<Any>("event_is_app_redirect_url").post(0)
        } else {
            if (StartPageUtils.checkIndexPageExist()) { // 首页已存在，切换tab
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                StartPageUtils.finishExceptIndexPage()
            } else { // 首页不存在，启动首页
                val activity = request.context
                // This handler passes 1 here, where BackToHomeHandler passes 0 alongside the HOME
                // tab code.
                StartPageUtils.startIndexPage(activity, 1)
            }
        }
    }
}
