/*
 * Posts the page's requested title on the JSBusKey/SetTitle event bus channel for a listener
 * elsewhere to show; no reply is sent.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.handbean.SetTitleBean;
import com.alvito.webshow.interfaces.CallBackFunction;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 设置页面标题
 **/
public class SetPageTitleHandler extends ImpIRegisterHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        SetTitleBean bean = pacerJson(data, SetTitleBean.class);
        if (bean==null)
            return;
        LiveEventBus.get("JSBusKey/SetTitle").post( bean.getTitle());

    }
}
