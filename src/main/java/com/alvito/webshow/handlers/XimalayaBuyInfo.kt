/*
 * Replies to the page with the buyInfo held by FloatButtonUtil.instance, ignoring data.
 */
package com.alvito.webshow.handlers

import com.alvito.common.view.FloatButtonUtil
import com.alvito.webshow.handmodule.BaseJSBackData
import com.alvito.webshow.interfaces.CallBackFunction

class XimalayaBuyInfo : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        function!!.onCallBack(BaseJSBackData(FloatButtonUtil.instance.buyInfo))
    }
}
