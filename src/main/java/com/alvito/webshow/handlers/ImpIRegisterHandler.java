/*
 * Base class shared by the JS handlers. It keeps weak references to the activity and web view it
 * is given and offers a JSON parser that returns null instead of throwing. Subclasses rely on
 * setActivity and setWebView having been called before handler runs.
 */
package com.alvito.webshow.handlers;

import android.content.Context;

import com.alvito.common.activity.BaseActivity;
import com.alvito.webshow.interfaces.IRegisterHandler;
import com.alvito.webshow.webview.BaseWebView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * handler 扩展类
 **/
public abstract class ImpIRegisterHandler implements IRegisterHandler {

    /**
     * Weak references let the activity and web view be garbage-collected while a handler object
     * still exists.
     */
    private WeakReference<BaseActivity> weakAct;
    private WeakReference<BaseWebView> weakWebView;

    @Override
    public void init(Context context) {

    }

    /*设置acy*/
    @Override
    public void setActivity(BaseActivity activity) {
        weakAct = new WeakReference<>(activity);
    }

    /*设置webview*/
    @Override
    public void setWebView(BaseWebView webView) {
        weakWebView = new WeakReference<>(webView);
    }

    /*获取acy*/
    public BaseActivity getAct() {
        if (weakAct.get() == null) {
            return null;
        }
        return weakAct.get();
    }

    /*获取webview*/
    public BaseWebView getWebView() {
        if (weakWebView.get() == null) {
            return null;
        }
        return weakWebView.get();
    }


    /*转换json*/
    public <T> T pacerJson(String json, Class<T> clazz) {
        // Null JSON or any Gson exception yields null, so callers only need a null check.
        if (json == null)
            return null;
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
