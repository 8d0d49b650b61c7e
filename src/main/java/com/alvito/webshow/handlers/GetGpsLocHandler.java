/*
 * Starts a location request through GdMapManager and reports each fix to the page, wrapped in
 * GpsData.
 */
package com.alvito.webshow.handlers;

import com.alvito.common.gdmap.GdMapManager;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.GpsData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class GetGpsLocHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (getAct()==null)
            return;
        GdMapManager.getInstance().startLocation(getAct(), aMapLocation -> {
            // A latitude or longitude of exactly 0 counts as no fix, so failure is reported and
            // location keeps running. The callback can then fire again, while a real fix stops
            // location and reports success.
            if (aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) {
                function.onCallBack(new BaseJSBackData<GpsData>(new GpsData(aMapLocation)).setFaildCode());
            }else
            {
                GdMapManager.getInstance().stopLocation();
                function.onCallBack(new BaseJSBackData<GpsData>(new GpsData(aMapLocation)).setSuccessCode());
            }

        },true);
    }
}
