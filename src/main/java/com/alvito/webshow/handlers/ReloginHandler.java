/*
 * Sends the user to re-login with the reason "otherPhone", or "tokenTimeout" for any other type.
 */
package com.alvito.webshow.handlers;

import com.alvito.base.utils.TurnUtilsKt;
import com.alvito.webshow.handbean.ReloginBean;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class ReloginHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        ReloginBean bean = pacerJson(data, ReloginBean.class);
        // Only unparsable data gets a reply, which is an error message string; the re-login paths
        // send none.
        if (bean==null){
            function.onCallBack(new BaseJSBackData<>("参数错误"));
            return;
        }
        if ("otherPhone".equals(bean.getType())){
            TurnUtilsKt.reLogin(getAct(),"otherPhone");
        }else {
            TurnUtilsKt.reLogin(getAct(),"tokenTimeout");
        }
    }
}
