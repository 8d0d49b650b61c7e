/*
 * Replies with a success code when WeChat is installed and a failure code otherwise, always with
 * an empty payload.
 */
package com.alvito.webshow.handlers;

import androidx.lifecycle.Observer;

import com.alvito.thirdpay.PayUtils;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.EmptyData;
import com.alvito.webshow.interfaces.CallBackFunction;

public class WeChatIsInstalledHandler extends ImpIRegisterHandler {
    public Observer<String> observer;


    @Override
    public void handler(String data, CallBackFunction function) {
        /*是否安装回调*/
        BaseJSBackData<EmptyData> backData = new BaseJSBackData<>(new EmptyData());
        // The install check uses the current activity as its context.
        if (PayUtils.INSTANCE.isInstallWx(getAct())){
            backData.setSuccessCode();
        }else {
            backData.setFaildCode();
        }
            function.onCallBack(backData);
    }

}
