/*
 * Sends the user back to the login page when the web page reports a lost session. It posts a
 * JSReLoginEvent, logs the user out and clears member info, then opens the login index page with a
 * reason and closes the other pages.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.bean.busicess.ReLoginRequestBean
import com.alvito.baifude.mod.webview.event.JSReLoginEvent
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.lib.nethard.utils.LocalJsonUtils
import org.greenrobot.eventbus.EventBus

class ReLoginHandler: IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val args = request.getString("request")
        val reLoginBean = LocalJsonUtils.json2bean(args, ReLoginRequestBean::class.java)
        EventBus.getDefault().post(GenericsEventBuilder.build(JSReLoginEvent()))
        UserManager.getManager().logOut(null,true)
        MemberInfoManager.clearAllInfo()
        // The reason "otherPhone" is passed only when the request's type equals it exactly. Any
        // other type, or unparseable JSON that yields a null bean, gives "tokenTimeout".
        if (reLoginBean?.type == "otherPhone") {
            StartPageUtils.startLoginIndexPage(null,null,"otherPhone")
        }else{
            StartPageUtils.startLoginIndexPage(null,null,"tokenTimeout")
        }
        // This runs after startLoginIndexPage, so the other pages close once the login index page
        // has been started.
        StartPageUtils.finishExceptLoginIndexPage()

    }
}
