/*
 * Parses a URL request and opens it in a new web page only when its height is 0; no reply is sent.
 */
package com.alvito.webshow.handlers;

import com.alvito.base.utils.TurnUtilsKt;
import com.alvito.webshow.handbean.OpenNewWebBean;
import com.alvito.webshow.interfaces.CallBackFunction;

public class OpenNewWebHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        OpenNewWebBean bean = pacerJson(data, OpenNewWebBean.class);
        if (bean == null)
            return;
        // Any nonzero height does nothing.
        if (bean.getHeight()==0){
            TurnUtilsKt.turnWeb(getAct(),bean.getUrl(),"");
        }
    }
}
