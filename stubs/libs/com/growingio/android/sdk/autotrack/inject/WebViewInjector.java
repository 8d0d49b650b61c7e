// Stand-in for GrowingIO autotrack's WebViewInjector (hooks the build plugin inserts before
// android.webkit.WebView loads). The caller still performs the load itself.
package com.growingio.android.sdk.autotrack.inject;

import android.webkit.WebView;

public final class WebViewInjector {
    private WebViewInjector() {
    }

    public static void webkitWebViewLoadUrl(WebView webView, String url) {
    }

    public static void webkitWebViewLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                                        String mimeType, String encoding, String historyUrl) {
    }
}
