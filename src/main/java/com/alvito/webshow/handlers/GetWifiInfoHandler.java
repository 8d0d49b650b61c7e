/*
 * Ignores its input and replies with WifiData built from the current activity, wrapped in the
 * standard response.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.WifiData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class GetWifiInfoHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(new BaseJSBackData<>(new WifiData(getAct())));
    }
}
