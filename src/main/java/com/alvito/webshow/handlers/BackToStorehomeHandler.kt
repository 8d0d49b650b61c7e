/*
 * Opens the main activity with the extra argument 1. It ignores data and never answers the
 * callback, and it does nothing when act is null.
 */
package com.alvito.webshow.handlers

import android.content.Context
import com.alvito.base.utils.TurnUtilsKt
import com.alvito.webshow.interfaces.CallBackFunction

/**
 * 指定主页 -- js调用
 */
class BackToStorehomeHandler : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        if (act == null) return
        TurnUtilsKt.turnMainAct(act as Context, 1)
    }
}
