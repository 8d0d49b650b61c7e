// Stand-in for GrowingIO autotrack's WebChromeClientInjector (hooks the build plugin inserts around
// setWebChromeClient and onProgressChanged, for system and X5 web views). The caller still sets the
// client and runs its own progress handling.
package com.growingio.android.sdk.autotrack.inject;

public final class WebChromeClientInjector {
    private WebChromeClientInjector() {
    }

    public static void setWebChromeClient(android.webkit.WebView webView, android.webkit.WebChromeClient client) {
    }

    public static void setX5WebChromeClient(com.tencent.smtt.sdk.WebView webView,
                                            com.tencent.smtt.sdk.WebChromeClient client) {
    }

    public static void onProgressChangedStart(android.webkit.WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(android.webkit.WebView webView, int progress) {
    }

    public static void onX5ProgressChangedStart(com.tencent.smtt.sdk.WebView webView, int progress) {
    }

    public static void onX5ProgressChangedEnd(com.tencent.smtt.sdk.WebView webView, int progress) {
    }
}
