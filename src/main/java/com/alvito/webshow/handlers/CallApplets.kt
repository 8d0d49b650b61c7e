/*
 * JS bridge handler that first replies success to the page. It then parses reqId and reqPath from
 * the data and has WechatManager open that mini program.
 */
package com.alvito.webshow.handlers

import android.content.Context
import com.alvito.common.utils.WechatManager
import com.alvito.webshow.handbean.AppletsBean
import com.alvito.webshow.handmodule.BaseJSBackData
import com.alvito.webshow.handmodule.EmptyData
import com.alvito.webshow.interfaces.CallBackFunction

/**
 * 跳转相应appid的微信小程序
 */
class CallApplets : ImpIRegisterHandler() {
    override fun handler(data: String, function: CallBackFunction) {
        if (act == null) return

        // The reply is sent before parsing, so the page gets success even when the data fails to
        // parse and nothing opens.
        val backData = BaseJSBackData(EmptyData())
        backData.setSuccessCode()
        function.onCallBack(backData)

        val bean = pacerJson(data, AppletsBean::class.java) ?: return
        WechatManager.callApplets(act as Context, bean.reqId, bean.reqPath)
    }
}
