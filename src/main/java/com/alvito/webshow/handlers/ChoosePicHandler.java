/*
 * Opens the image picker for the requested count, then waits on the JSBusKey/ChoosePic event bus
 * channel for the result and hands it to the page wrapped in ChoosePicData.
 */
package com.alvito.webshow.handlers;

import androidx.lifecycle.Observer;

import com.alvito.common.selectimg.ImgSelectManager;
import com.alvito.webshow.handbean.ChoosePicBean;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.ChoosePicData;
import com.alvito.webshow.interfaces.CallBackFunction;
import com.alvito.webshow.webview.MyWebChromeClient;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ChoosePicHandler extends ImpIRegisterHandler {
    public Observer<String> observer;

    @Override
    public void handler(String data, CallBackFunction function) {

        ChoosePicBean bean = pacerJson(data, ChoosePicBean.class);
        // Unparsable data ends the call with no picker and no reply.
        if (bean == null) return;
        ImgSelectManager.selectImg(getAct(), bean.getNum(), MyWebChromeClient.CHOOSE_PHOTO);

        observer = new Observer<String>() {
            @Override
            public void onChanged(String info) {
                // The observer removes itself on its first event, so each call replies at most
                // once.
                LiveEventBus.get("JSBusKey/ChoosePic", String.class).removeObserver(this);
                function.onCallBack(new BaseJSBackData<>(new ChoosePicData(info)));
            }
        };
        LiveEventBus.get("JSBusKey/ChoosePic", String.class).observeForever(observer);
    }
}
