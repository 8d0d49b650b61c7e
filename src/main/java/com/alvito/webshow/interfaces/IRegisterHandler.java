/*
 * Router-provided service that receives the hosting activity and web view through setters, handles
 * a named bridge call, and replies through a CallBackFunction.
 */
package com.alvito.webshow.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alvito.common.activity.BaseActivity;
import com.alvito.webshow.webview.BaseWebView;

/**
 * @函数功能描述: native注册接口
 */

public interface IRegisterHandler extends IProvider {

    void handler(String handlerName, CallBackFunction callBackFunction);

    void setActivity(BaseActivity activity);

    void setWebView(BaseWebView webView);
}
