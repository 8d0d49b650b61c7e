/*
 * Hosts a BaseWebView that loads a url supplied through routing, with the title, title visibility
 * and loading state driven by event-bus messages. afterCreated reads the title extra, subscribes
 * to the SETTITLE and HIDE_TITLE channels, syncs cookies, decodes and rewrites the url, loads it,
 * and shows loading until the "web_showLoading" channel reports a result. Lifecycle hooks dispatch
 * appear and disappear events into the page. The back key first asks the page whether it handles
 * history itself, and a long press on an image offers to save it once storage permission is
 * granted.
 */
package com.alvito.webshow.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.EncodeUtils;
import com.alvito.base.usermanager.UserManager;
import com.alvito.webshow.R;
import com.alvito.webshow.databinding.WebActivityWebviewShowBinding;
import com.alvito.webshow.popup.WebImageDownLoadPopup;
import com.alvito.webshow.util.DownLoadUtils;
import com.alvito.webshow.util.WebUtil;
import com.alvito.webshow.viewmodel.WebViewVM;
import com.alvito.webshow.webview.BaseWebView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * @函数功能描述: 通用的WebViewActivity
 */
public class WebViewActivityShow extends AbsWebActivity<WebViewVM, WebActivityWebviewShowBinding> {

    /**
     * Filled by the generated autowired injector from the "url" extra; afterCreated decodes and
     * rewrites it before loading.
     */
    public String url;

    private BaseWebView webView;

    private ConstraintLayout contentView;

    /**
     * Lets onResume skip the appear event on the resume that follows creation and send it on every
     * later return.
     */
    private boolean isFirstShow = true;

    @Override
    public void afterCreated(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra leaves the current title untouched.
        if (title != null && !title.isEmpty()){
            setTitles(title);
        }
        webView = findViewById(R.id.web_view);
        contentView = findViewById(R.id.content_view);

        // Both observers are bound to this activity's lifecycle, so they stop receiving once it is
        // destroyed.
        LiveEventBus.get(ConstJSBridge.LiveBusKey.SETTITLE, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    setTitles(s);
                }
            }
        });
        LiveEventBus.get(ConstJSBridge.LiveBusKey.HIDE_TITLE, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                setShowTitle(s);
            }
        });
        UserManager.getManager().asyCookie();
        // Decoding happens before parseUrl, so an encoded value such as %2F reaches the parser as
        // /.
        url = EncodeUtils.urlDecode(url);
        // parseUrl returns the url to load and reports through the lambda whether the action bar
        // should hide. That flag is posted on HIDE_TITLE so that the observer above applies it.
        url = WebUtil.parseUrl(webView, url, actionBarHide -> LiveEventBus.get(ConstJSBridge.LiveBusKey.HIDE_TITLE, Boolean.class).post(actionBarHide));
        webView.loadUrl(url);
        showLoading(true);
        showFinish(true);
        // 2 表示网页加载失败
        LiveEventBus.get("web_showLoading", Integer.class).observe(this, code -> {
            // Any code other than 2 is treated as a completed load and switches to the content
            // view.
            if (code == 2) {
                showFailure();
            } else {
                showContent();
            }
        });

        longClickListener();

    }
    @Override
    public void onRetryBtnClick() {
        // Loading is shown again before the reload, so the screen waits for the next
        // web_showLoading result.
        super.onRetryBtnClick();
        showLoading(true);
        webView.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstShow) {
            webView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillAppearEvent', {})",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
        }
        // Cleared after the check so that only the very first resume is skipped.
        isFirstShow = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, including the one before destruction; the script's result is
        // ignored.
        webView.evaluateJavascript("dfwAppclass.DFWEvent.__dispatchEvent('appPageWillDisappearEvent', {})",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
    }

    private void longClickListener() {
        BaseWebView webView = findViewById(R.id.web_view);
        webView.setOnLongClickListener(view -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            // Only plain images and images inside links are consumed here. Returning false for
            // other hits lets the web view's default long press run.
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // For these two hit types, getExtra holds the image URL.
                checkDownPermission(result.getExtra());
                return true;
            }
            return false;
        });
    }

    private void checkDownPermission(String imageUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The prompt is skipped only when read and write storage are both already granted;
        // otherwise both are requested together.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showSelectPopup(imageUrl);
        } else {
            rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // For a multi-permission request, RxPermissions emits true only if all of
                        // them were granted, so a denial shows nothing.
                        if (granted) {
                            showSelectPopup(imageUrl); // 已经同意授权
                        }
                    });
        }
    }

    // 弹出保存图片弹框
    private void showSelectPopup(String imageUrl){
        new XPopup.Builder(this)
                // 设置dialog是否可以点击外部dismiss
                .autoDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(new WebImageDownLoadPopup(this,()->{
                    // The save runs only when the popup's action fires, not when the popup is
                    // shown.
                    DownLoadUtils.saveImage(WebViewActivityShow.this,imageUrl);
                }))
                .show();
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the activity directly; jsBackPress decides after the page
        // answers.
        jsBackPress();
    }

    /**
     * Native-only back: goes back one step in web history if it can, otherwise closes the
     * activity, without asking the page.
     */
    public void jsBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    public void jsBackPress() {
        webView.evaluateJavascript(getJsBackStr(), s -> {
            // evaluateJavascript returns the result in JSON form, so the string '0' arrives as
            // "\"0\"". That value, a bare "0", null or "null" all mean the page did not take the
            // back action, so native back runs. Any other value, such as "\"1\"", leaves back
            // handling to the page.
            if ("\"0\"".equals(s) || "0".equals(s) || s == null || "null".equals(s)) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private String getJsBackStr() {
        // Defines window.__dfwAppGobackFunc only if it is absent, so later presses reuse it. When
        // dfwAppclass is missing it returns '0', which the callback reads as a request for native
        // back.
        return "if(!window.__dfwAppGobackFunc) { \n" +
                " window.__dfwAppGobackFunc = function() { \n" +
                " if(window.dfwAppclass) { \n" +
                " return dfwAppclass.DFWUtils.isUseH5Historyback(); \n" +
                " }else { \n" +
                " return '0'; \n" +
                " } \n" +
                " } \n" +
                "} \n" +
                "window.__dfwAppGobackFunc()";
    }

    @Override
    protected void onDestroy() {
        // contentView is non-null whenever webView is, because afterCreated assigns both together.
        // The view is blanked, detached and destroyed before super.onDestroy runs.
        if (webView != null) {
            webView.loadUrl(" ");
            contentView.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the web view as well as to the superclass.
        webView.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public boolean getShowOrHideTitle() {
        return true;
    }

    @Override
    public void onH5finishClick() {
        // Closes the activity outright and bypasses the page's back handling.
        finish();
    }
}
