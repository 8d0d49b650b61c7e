/*
 * Opens the /web/WebViewMusic route through ARouter, passing the raw data unparsed as the
 * webalbumInfo string extra. No reply is sent.
 */
package com.alvito.webshow.handlers

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.webshow.interfaces.CallBackFunction

class XimalayaPlayMusic : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        ARouter.getInstance().build("/web/WebViewMusic")
            .withString("webalbumInfo", data)
            .navigation(act as Context)
    }
}
