/*
 * Handles a JS "back to home" call with one of three actions. If MemberInfoManager reports an app
 * redirect URL, it posts 0 on "event_is_app_redirect_url". Otherwise it either switches an
 * existing index page to the HOME tab and finishes the other pages, or starts the index page.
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
 * 返回首页
 */
class BackToHomeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        if (MemberInfoManager.isAppRedirectUrl()) { // 是第三方h5跳转进来的 关闭h5页面
            LiveEventBus.get<Any>("event_is_app_redirect_url").post(0)
        } else {
            if (StartPageUtils.checkIndexPageExist()) { // 首页已存在，切换tab
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.HOME.tabCode)
                StartPageUtils.finishExceptIndexPage()
            } else { // 首页不存在，启动首页
                val activity = request.context
                // This handler passes 0 here; BackToStoreHomeHandler passes 1 and otherwise
                // differs only in its tab code.
                StartPageUtils.startIndexPage(activity, 0)
            }
        }
    }
}
