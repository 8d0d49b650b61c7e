/*
 * Parses pageName from the data and hands it to disPatchTurn. Unparsable data, a null pageName or
 * a null act makes the call a no-op, and no reply is ever sent.
 */
package com.alvito.webshow.handlers

import android.content.Context
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.webshow.handbean.ShowPageBean
import com.alvito.webshow.interfaces.CallBackFunction

/**
 * 页面跳转 -- js调用
 */
class ShowPageHandler : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        pacerJson(data, ShowPageBean::class.java)?.pageName?.let {
            if (act != null) {
                TurnUtilsKt.disPatchTurn(it, act as Context)
            }
        }
    }
}
