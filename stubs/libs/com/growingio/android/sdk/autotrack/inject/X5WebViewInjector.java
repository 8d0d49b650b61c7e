// Stand-in for GrowingIO autotrack's X5WebViewInjector (hook the build plugin inserts before a
// Tencent X5 WebView loads a URL). The caller still performs the load itself.
package com.growingio.android.sdk.autotrack.inject;

import com.tencent.smtt.sdk.WebView;

public final class X5WebViewInjector {
    private X5WebViewInjector() {
    }

    public static void x5WebViewLoadUrl(WebView webView, String url) {
    }
}
