package com.alvito.webshow.interfaces;

/**
 * @函数功能描述: web 回调数据
 */

public interface IWebViewCallBack {

    // 调试模式
    void SetDebugMode(boolean debug);

    // 拦截h5的返回键
    void SetCatchMode(boolean catchBack);
}
