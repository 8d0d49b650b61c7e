/*
 * Launches the camera to save into a file, then waits on the JSBusKey/TakePhoto event bus channel.
 * Once the file holds data, it replies with the photo's path.
 */
package com.alvito.webshow.handlers;

import androidx.lifecycle.Observer;

import com.alvito.common.utils.FileUtils;
import com.alvito.common.utils.SystemAppUtils;
import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.TakePhotoData;
import com.alvito.webshow.interfaces.CallBackFunction;
import com.alvito.webshow.webview.MyWebChromeClient;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;

public class TakePhotoOnlyHandler extends ImpIRegisterHandler {
    /*观察者*/
    private Observer<String> observer;
    File choose_pic;

    @Override
    public void handler(String data, CallBackFunction function) {

        // Each call first drops the previous call's observer, so only the latest request is
        // answered.
        if (observer != null) {
            LiveEventBus.get("JSBusKey/TakePhoto", String.class).removeObserver(observer);
        }
        choose_pic = SystemAppUtils.takePhoto(getAct(), MyWebChromeClient.TAKE_PHOTO_ONLY, result -> {
        });

        observer = info -> {
            // Events that arrive while the file is missing or empty are ignored, and the observer
            // stays registered.
            if (choose_pic == null || FileUtils.getFileSizes(choose_pic)<=0){
                return;
            }
            LiveEventBus.get("JSBusKey/TakePhoto", String.class).removeObserver(observer);
            function.onCallBack(new BaseJSBackData<>(new TakePhotoData(choose_pic.getAbsolutePath())));
        };
        LiveEventBus.get("JSBusKey/TakePhoto", String.class).observeForever(observer);

    }
}
