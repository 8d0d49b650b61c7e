/*
 * Builds the app's configured web view. Each constructor gives the superclass a context that is
 * wrapped only on API 21 and 22, keeps the caller's original context, and then runs init. init
 * sets page permissions and rendering options, tunes X5 video playback when that extension exists,
 * and attaches a MyWebViewClient, a MyWebChromeClient, the "android" JavaScript bridge and a
 * download listener. Calls to loadUrl stamp a static start time. Activity results must be
 * forwarded through onActivityResult so the chrome client can answer pending file-chooser and
 * photo requests.
 */
package com.alvito.webshow.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvito.common.activity.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class BaseWebView extends WebView {


    /**
     * Shared by every instance, so it holds the time of the most recent loadUrl call on any
     * BaseWebView, including the "javascript:" calls JSBridgeInterface uses to deliver callbacks.
     */
    public static long startTime = 0;
    private MyWebChromeClient webChromeClient;



    /**
     * The unwrapped context given to the constructor. init casts it to BaseActivity and hands it
     * to the bridge and the download listener, so it must be a BaseActivity or init fails with
     * ClassCastException.
     */
    private Context context;
    public BaseWebView(Context context)
    {
        // Only the superclass receives the fixed context; the field set on the next line keeps the
        // original one.
        super( getFixedContext( context ) );
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }
    public BaseWebView(Context context, AttributeSet attrs)
    {
        super( getFixedContext( context ), attrs );
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }
    public BaseWebView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( getFixedContext( context ), attrs, defStyleAttr );
        this.context = context;
        webParent = this.getLayoutParams();
        init();
    }

    /**
     * On API 21 and 22 returns a context created from an empty Configuration, which is not an
     * Activity; on every other level returns the argument unchanged.
     */
    private static Context getFixedContext( Context context)
    {
        if ( Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22 ) {
            return context.createConfigurationContext( new Configuration() );
        }
        return context;
    }


    ViewGroup.LayoutParams webParent;
    /**
     * Called from every constructor, so webChromeClient is already set by the time
     * onActivityResult can be used.
     */
    public void init() {


        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(0);//设置缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否可以打开窗口
        webSettings.setDomStorageEnabled(true);////支持H5 localstorage
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);

        //设置允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        //DefaultTextEncodingName : 设置默认的文本编码名称，以便在解码html页面时使用。
        webSettings.setDefaultTextEncodingName("UTF-8");
        //数据库是否开启
        webSettings.setDatabaseEnabled(true);
        // 启动缓存
        webSettings.setAppCacheEnabled(true);
        //是否可以缩放
        webSettings.setSupportZoom(true);
        //是否使用wide viewport
        webSettings.setUseWideViewPort(false);

        webSettings.setNeedInitialFocus(true);
//首次加载时设置焦点
        webSettings.setUserAgentString(webSettings.getUserAgentString()+"-BFD-APP");//设置webview的userAgent，二次拼接，单页应用服务端判断请求来源所用
        //关闭webview中缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置webview支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        // Compatibility mode lets an HTTPS page load some insecure subresources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The video parameters apply only when the X5 extension is available; otherwise this block
        // is skipped and the extension's defaults apply.
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }


        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，滚动条覆盖在网页边缘

        // MyWebViewClient replaces the cache mode set above on each navigation it lets through,
        // choosing it from current connectivity.
        this.setWebViewClient(new MyWebViewClient());
        // Kept in a field so onActivityResult can reach the same instance that stored the pending
        // upload callback.
        webChromeClient = new MyWebChromeClient((BaseActivity) context,this);
        this.setWebChromeClient(webChromeClient);
        // 挂载Android 对象
        this.addJavascriptInterface(new JSBridgeInterface(context, this),"android");
        //下载交给系统浏览器处理
        this.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Hands the download URL to whatever app handles a browsable VIEW intent; if there is
            // none, the exception is only printed and the download is dropped.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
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
        // Stamped after super.loadUrl returns, so it marks when the load was requested, not when
        // the page finished.
        startTime = System.currentTimeMillis();
    }


    //处理H5操作
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(webChromeClient==null){
            return;
        }
        // Lets the chrome client answer a pending file chooser or relay photo results; without
        // this forwarding a page's file input is never answered.
        webChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
