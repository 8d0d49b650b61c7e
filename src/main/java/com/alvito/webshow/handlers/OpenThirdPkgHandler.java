/*
 * Type "url" loads the open key into the current web view. Any other type launches the app whose
 * package name is the open key. No reply is sent.
 */
package com.alvito.webshow.handlers;

import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.alvito.webshow.handbean.OpenThirdPkgBean;
import com.alvito.webshow.interfaces.CallBackFunction;

public class OpenThirdPkgHandler extends ImpIRegisterHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        OpenThirdPkgBean bean = pacerJson(data, OpenThirdPkgBean.class);
        if (bean == null) return;

        if ("url".equals(bean.getType())) {
            // Only http and https schemes are loaded; other URLs are dropped silently.
            if (isWebUrl(bean.getOpenKey())) {
                getWebView().loadUrl(bean.getOpenKey());
            }
        } else {
            AppUtils.launchApp(bean.getOpenKey());
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
