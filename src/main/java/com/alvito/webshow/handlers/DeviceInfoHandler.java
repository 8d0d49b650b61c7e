/*
 * Ignores its input and replies to the page at once with a new DeviceInfoData wrapped in the
 * standard response.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.DeviceInfoData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class DeviceInfoHandler extends ImpIRegisterHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(new BaseJSBackData<>(new DeviceInfoData()));
    }
}
