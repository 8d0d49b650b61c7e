/*
 * Exposes methods that page JavaScript can call on the "android" object. dispatchMethod looks up a
 * named native handler through ARouter and parses an optional callback tag and params from JSON.
 * On the main thread it then checks that the current page starts with the base or mall URL before
 * running the handler. The handler's result goes back to the page by evaluating a named JavaScript
 * function through the web view. Context and web view are held weakly, so every step re-reads them
 * and stops quietly once either has been collected.
 */
package com.alvito.webshow.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvito.base.consts.UrlConst;
import com.alvito.common.activity.BaseActivity;
import com.alvito.common.utils.StringUtils;
import com.alvito.webshow.interfaces.IRegisterHandler;
import com.alvito.webshow.main.WebViewActivityShow;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridgeInterface {

    /**
     * Weak references, so the bridge, which the web view holds, does not keep the activity or the
     * view alive.
     */
    WeakReference<Context> weakContext ;
    WeakReference<BaseWebView> weakWebView ;

    public JSBridgeInterface(Context context,BaseWebView webView){
        weakContext = new WeakReference<>(context);
        weakWebView = new WeakReference<>(webView);
    }

    /**
     * Main-looper handler: bridge methods are called off the UI thread, while getUrl and loadUrl
     * below must run on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * @param handlerName native 名称
     * @param obj         参数 Json
     *                    {
     *                    "callbackTag":"callbackTagName",
     *                    "params":{
     *                    }
     *                    }
     *                    "callbackTag":"callbackTagName" 处理返回结果区分功能
     * @param sucFunction js 回调函数名
     */
    @JavascriptInterface
    public void dispatchMethod(String handlerName, String obj, String sucFunction) {
        // Resolves the route "/handler/<handlerName>", for example "share" becomes
        // "/handler/share"; an unknown name yields null and the call is ignored.
        IRegisterHandler handler = (IRegisterHandler) ARouter.getInstance().build("/handler/" + handlerName).navigation();
        if (handler == null) {
            return;
        }
        handler.setActivity((BaseActivity) weakContext.get());
        handler.setWebView(weakWebView.get());
        String checkbackTag = null;
        String params = null;
        // callbackTag is optional, but params is required. For {"callbackTag":"t"},
        // getString("params") throws, leaving the tag "t" and params null, and the handler still
        // runs. A null obj leaves both values null, and a non-string params value is passed on as
        // its JSON text.
        try {
            if (obj != null) {
                JSONObject jsonObject = new JSONObject(obj);
                if(jsonObject.has("callbackTag")){
                    checkbackTag = jsonObject.getString("callbackTag");
                }
                params = jsonObject.getString("params");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalParams = params;
        String finalCheckbackTag = checkbackTag;
        // this.handler is the main-looper Handler; inside the lambda the bare name handler refers
        // to the local IRegisterHandler, which shadows the field.
        this.handler.post(() -> {
            // only the app's own pages reach the native handlers
            String pageUrl = weakWebView.get() == null ? null : weakWebView.get().getUrl();
            if (pageUrl == null || !(pageUrl.startsWith(UrlConst.Companion.getBASE_URL()) || pageUrl.startsWith(UrlConst.Companion.getMALL_URL()))) {
                return;
            }
            // JSONObject.quote turns the result text into a JavaScript string literal, so a result
            // whose text is {"a":1} is evaluated as fn("{\"a\":1}") and the page receives a string
            // to parse.
            handler.handler(finalParams, result -> {
            if (sucFunction != null && weakContext.get() != null) {
                    if(weakWebView.get()!=null){
                        // The tag from the request is attached so the page can tell which call
                        // this answer belongs to.
                        result.setCallbackTag(finalCheckbackTag);
                        if (!StringUtils.isEmpty(sucFunction)) {
                            weakWebView.get().loadUrl("javascript:" + sucFunction + "(" + JSONObject.quote(result.toString()) + ")");
                        }
                    }
            }
            });
        });
    }



    /**
     * @param handlerName native 名称
     * @param obj         参数 Json
     */
    @JavascriptInterface
    public void dispatchMethod(String handlerName, String obj) {
        // Passes no callback function, so the handler runs but nothing is sent back to the page.
        dispatchMethod(handlerName, obj, null);
    }


    /**
     * @param handlerName native 名称
     */
    @JavascriptInterface
    public void dispatchMethod(String handlerName) {
        dispatchMethod(handlerName, null);
    }

    /**
     * js返回键处理
     */
    @JavascriptInterface
    public void onH5BackPressJs() {
        // Assumes the hosting context is a WebViewActivityShow; under any other host the cast
        // throws ClassCastException.
        if (weakContext.get() != null) {
           ((WebViewActivityShow)weakContext.get()).jsBack();

        }

    }
}
