/*
 * Decides how the web view handles navigation and load events. URLs with http, ftp or "dfwapp"
 * prefixes stay in the view, with a cache mode chosen from current connectivity, while other
 * schemes are handed to external apps. Finished pages are announced on LiveEventBus, and one
 * specific network error description is passed over. Separate helpers derive a file extension or
 * MIME type from a URL and download a URL to a file with OkHttp.
 */
package com.alvito.webshow.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.alvito.common.utils.ToastUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class MyWebViewClient extends WebViewClient {

    boolean netError = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Any other scheme, such as tel: or mailto:, is opened by another app, and the view does
        // not navigate.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp") && !url.startsWith("dfwapp")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed because the view's context may be the configuration context
                // BaseWebView creates on API 21 and 22, which is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                // Shown when no app can handle the URL or starting it throws.
                ToastUtil.show(view.getContext(), "应用未安装");
                e.printStackTrace();
            }
            netError = false;
            return true;
        } else {
            super.shouldOverrideUrlLoading(view, url);
            // When online, pages are fetched fresh; when offline, cached copies are used if
            // present. Either way this replaces the cache mode set in BaseWebView.init for the
            // load about to start.
            if (NetworkUtils.isConnected()) {
                view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            return false;
        }

    }


    @Override
    public void onPageFinished(WebView view, String url) {//页面加载完成
        super.onPageFinished(view, url);
        // Posts 1 on "web_showLoading" after each page finishes loading.
        LiveEventBus.get("web_showLoading", Integer.class).post(1);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    public String getFileExtensionFromUrl(String url) {
        url = url.toLowerCase();
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    public String getMimeTypeFromUrl(String url) {
        // Combines the two steps: the extension is taken from the URL, then looked up in the SDK's
        // MimeTypeMap.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }

    public String getMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String s1) {
        // The description is compared exactly and only together with code -1; every other error
        // gets the default handling.
        if (errorCode == -1 && description != null && description.equals("net::net::<unknown>")) {
            //"net::net::<unknown>" 不属于断网，所以只要出现这种不做特殊处理
        } else {
            super.onReceivedError(webView, errorCode, description, s1);
        }
    }

    private String getStr3(String s) {

        String r = "[^http://]*?.com";
        Pattern pattern = Pattern.compile(r);
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            String co = matcher.group();
            System.out.println(co);
        }

        return null;

    }


    /**
     * Blocking: execute() runs the request on the calling thread, so this must not run on the main
     * thread. The file name is everything after the last "/", query included, so ".../app.apk?v=2"
     * is saved as "app.apk?v=2" in directory, replacing any file with that name.
     */
    public File download(String url, String directory) {
        if (url == null) {
            return null;
        }
        Request request = new Request.Builder().url(url).build();
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        OkHttpClient client = new OkHttpClient();
        try (Response response = client.newCall(request).execute()) {

            // A non-2xx status returns null, and so does an IOException, which includes a missing
            // directory when the sink is opened. The outer try closes the response and the inner
            // one closes the sink.
            if (!response.isSuccessful()) {
                return null;
            }
            BufferedSource source = response.body().source();
            File file = new File(directory, fileName);
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(source);
                sink.flush();
            }

            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //请求失败
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        int code = errorResponse.getStatusCode();

    }
}
