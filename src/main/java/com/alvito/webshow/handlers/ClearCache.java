/*
 * Wipes the com.tencent.smtt web engine's cookies, web storage, saved logins, form data, icons and
 * geolocation grants, then replies to the page with an empty result.
 */
package com.alvito.webshow.handlers;

import com.alvito.webshow.handmodule.BaseJSBackData;
import com.alvito.webshow.handmodule.EmptyData;
import com.alvito.webshow.interfaces.CallBackFunction;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.GeolocationPermissions;
import com.tencent.smtt.sdk.WebIconDatabase;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebViewDatabase;

public class ClearCache extends ImpIRegisterHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Without a live activity nothing is cleared and no reply is sent.
        if (getAct() == null) return;
        /*清除缓存的方法*/
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        // These database lookups need the activity as their context.
        WebViewDatabase.getInstance(getAct()).clearUsernamePassword();
        WebViewDatabase.getInstance(getAct()).clearHttpAuthUsernamePassword();
        WebViewDatabase.getInstance(getAct()).clearFormData();
        WebIconDatabase.getInstance().removeAllIcons();
        GeolocationPermissions.getInstance().clearAll();
        function.onCallBack(new BaseJSBackData<>(new EmptyData()));
    }
}
