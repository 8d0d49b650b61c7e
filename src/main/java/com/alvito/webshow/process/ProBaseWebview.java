/*
 * A Tencent X5 WebView that sets its own settings, clients and download handling as it is built.
 * Every constructor adjusts the context on API 21 and 22, keeps the original context and then
 * calls init. loadUrl also stamps a static start time that is shared by all instances.
 */
package com.alvito.webshow.process;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alvito.common.activity.BaseActivity;
import com.alvito.webshow.webview.MyWebChromeClient;
import com.alvito.webshow.webview.MyWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ProBaseWebview extends WebView {
    private Context context;
    /**
     * The field is static, so every instance overwrites the same value on each loadUrl. It holds
     * the time the latest load on any instance started.
     */
    public static long startTime;
    public ProBaseWebview(Context context) {
        super(getFixedContext(context));
        // The unadjusted context is kept here. init later casts it to BaseActivity and starts
        // activities with it, so the view must be created with a BaseActivity.
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }

    public ProBaseWebview(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }

    public ProBaseWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }

    ViewGroup.LayoutParams webParent;

    /**
     * 在 SDK 21/22 上使用新的 Configuration 创建上下文
     */
    private static Context getFixedContext(Context context) {
        // Only API 21 and 22 get a context built from an empty Configuration. All other levels
        // pass the caller's context to the superclass unchanged.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            Configuration config = new Configuration();
            return context.createConfigurationContext(config);
        }
        return context;
    }

    public void init() {
        WebSettings setting = this.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(0);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDomStorageEnabled(true);
        setting.setSupportMultipleWindows(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(false);
        setting.setSupportZoom(true);
        setting.setUseWideViewPort(false);
        setting.setNeedInitialFocus(true);
        // The suffix is appended to whatever user agent is current. Calling the public init again
        // on the same view adds it a second time.
        setting.setUserAgentString(setting.getUserAgentString() + "-BFD-APP");
        //隐藏缩放按钮
        setting.setDisplayZoomControls(false);

        setting.setBuiltInZoomControls(true);
        setting.setGeolocationEnabled(true); //Enable geolocation

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(false);

        setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The video parameters are sent only when the X5 extension object is available. Without
        // it, this block is skipped and the rest of the setup still runs.
        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);

            // false: 关闭; true: 开启
            data.putBoolean("supportLiteWnd", false);

            data.putInt("DefaultVideoScreen", 1);

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

        setting.setLoadsImagesAutomatically(true);
        setting.setBlockNetworkImage(false);

        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setWebViewClient(new MyWebViewClient());
        // The cast throws ClassCastException if the view was built from a context that is not a
        // BaseActivity.
        this.setWebChromeClient(new MyWebChromeClient((BaseActivity) context, this));
        // Downloads are not saved by the view. The URL is handed to whichever activity handles a
        // browsable VIEW intent. If no such activity exists, the exception is logged and the
        // download is dropped.
        this.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 调用系统方法处理下载
            Intent intent = new Intent (Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // The time is stamped after super.loadUrl returns. This also happens for the blank URL
        // loaded during teardown.
        this.startTime=System.currentTimeMillis();
    }
}
