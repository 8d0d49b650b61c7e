/*
 * Acts like a back press on the activity if it is still alive; no reply is sent.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.interfaces.CallBackFunction;

public class FinishHandler extends ImpIRegisterHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (getAct()==null)
            return;
        getAct().onBackPressed();
    }
}
