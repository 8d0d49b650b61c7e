/*
 * Prepares a page URL before loading. Query flags in the URL switch web debugging, turn off
 * caching and tell the callback whether to hide the title. Fixed placeholders are then replaced
 * with the current user's token, city id and short domain.
 */
package com.alvito.webshow.util;

import com.alvito.base.BuildConfig;
import com.alvito.base.usermanager.AlvitoUser;
import com.alvito.base.usermanager.UserManager;
import com.alvito.common.utils.StringUtils;
import com.alvito.webshow.interfaces.IWebActCallBack;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebUtil {

    static final String DEBUG = "debug=true";
    static final String CATCH_CLOSE = "noCache=true";
    static final String HIDE_TITLE = "hideTitle=true";
    static final String[] replaceString = {
            "$accessToken",
            "$cityId",
            "$company"
    };

    public static String parseUrl(WebView webView, String url, IWebActCallBack webActCallBack) {

        if (StringUtils.isEmpty(url)) {
            return url;
        }

        if (webView != null) {
            // Debugging turns on in dev mode or when the URL contains "debug=true". This static
            // setting applies to all web views.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEV_MODE || url.contains(DEBUG));

            if (url.contains(CATCH_CLOSE)) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
        }

        if (webActCallBack != null) {
            webActCallBack.HideTitle(url.contains(HIDE_TITLE));
        }

        // The user's fields are read without a null check, so a user must be set before calling
        // this for any non-empty URL.
        AlvitoUser user = UserManager.getManager().getUser();

        String[] valueStrings = {
                user.getToken(),    // 0
                "" + user.getCurrentCityId(), // 1
                user.getShortDomain() // 2
        };

        // Each index pairs a placeholder with a value. For example, with city id 12, "a?c=$cityId"
        // becomes "a?c=12". replace changes every occurrence of the placeholder.
        for (int i = 0; i < replaceString.length; i++) {
            if (url.contains(replaceString[i])) {
                url = url.replace(replaceString[i], valueStrings[i]);
            }
        }

        return url;
    }
}
