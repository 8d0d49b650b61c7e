/*
 * Forwards the call to jsBack on the activity, which must be a WebViewActivityShow; no reply is
 * sent.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.interfaces.CallBackFunction;
import com.alvito.webshow.main.WebViewActivityShow;

public class GobackHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (getAct()==null)
            return;
        ((WebViewActivityShow)getAct()).jsBack();
    }
}
