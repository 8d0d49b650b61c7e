/*
 * A web page screen. URLs arrive through a sticky "url" event and are loaded into a
 * ProBaseWebview. Long-pressing an image checks storage permissions, then offers a download popup
 * that saves the image through DownLoadUtils. The back key first asks the page through injected
 * script and falls back to web history or finishing. onDestroy detaches and destroys the web view.
 */
package com.alvito.webshow.process;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alvito.base.BuildConfig;
import com.alvito.base.storage.MmkvHelper;
import com.alvito.base.usermanager.AlvitoUser;
import com.alvito.common.activity.BaseActivity;
import com.alvito.webshow.R;
import com.alvito.webshow.popup.WebImageDownLoadPopup;
import com.alvito.webshow.util.DownLoadUtils;
import com.alvito.webshow.webview.BaseWebView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 正常方式Web加载URL
 */
public class WebViewActivityShowSingleProcess extends BaseActivity implements View.OnClickListener {
    ProBaseWebview weView;
    ConstraintLayout content_view;
    AlvitoUser user;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_webview_show_single_process);
        weView = findViewById(R.id.web_view);
        content_view = findViewById(R.id.content_view);


        // The user is null when nothing is stored under that key. Cookies are synced only for a
        // stored user.
        user = MmkvHelper.getInstance().getObject("user_account_key", AlvitoUser.class);
        if(user != null){
            user.asyncCookie();
        }
        // A sticky observer also receives the value posted before this activity subscribed. Each
        // later post loads a new page while the activity's lifecycle is active.
        LiveEventBus.get("url",String.class).observeSticky(this, new Observer<String>(){
            @Override
            public void onChanged(String url) {
                weView.loadUrl(url);
            }
        });
        longClickListener();
    }


    private void longClickListener() {
        ProBaseWebview webView = findViewById(R.id.web_view);
        // 开发模式下开启调试模式
        BaseWebView.setWebContentsDebuggingEnabled(BuildConfig.DEV_MODE);
        webView.setOnLongClickListener(v -> {
            BaseWebView.HitTestResult hitTestResult = webView.getHitTestResult();
            // Image hits and type 8 are both handled. getExtra carries the image's URL or data
            // string. Returning true consumes the long press, and every other hit type passes it
            // on.
            if (hitTestResult.getType() == BaseWebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == 8) {
                // 弹出保存图片的对话框
                checkDownPermission( hitTestResult.getExtra());
                return true;
            }
            return false;
        });
    }

    private void checkDownPermission(String imageUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both storage permissions are needed. If the request is denied, nothing is shown and no
        // message is given.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // 已经获取权限
            showSelectPopup(imageUrl);
        }else {
            // 没有获取到权限,申请权限
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted){
                            // 同意权限
                            showSelectPopup(imageUrl);
                        }
                    });
        }

    }

    private void showSelectPopup(String imageUrl) {
        new XPopup.Builder(this)
                .autoDismiss(true)
                .dismissOnTouchOutside(true)
                .asCustom(new WebImageDownLoadPopup(this, () -> {
                    DownLoadUtils.saveImage(this,imageUrl);
                }))
                .show();
    }

    // 物理按键点击退出键
    @Override
    public void onBackPressed() {
        // The system default back handling is never called. Leaving the screen happens only
        // through finish inside jsBackPress.
        jsBackPress();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The same fallback as jsBackPress, without asking the page first.
     */
    public void jsBack() {
        if (weView.canGoBack()) {
            weView.goBack();
        } else {
            finish();
        }
    }

    public void jsBackPress() {
        // The result is JSON-encoded, so a page returning the string '0' arrives as "\"0\"". An
        // undefined or null result arrives as "null". Any other value means the page handles back
        // itself, and native does nothing.
        weView.evaluateJavascript(getJsBackStr(), s -> {
            if ("\"0\"".equals(s) || "0".equals(s) || s == null || "null".equals(s)) {
                if (weView.canGoBack()) {
                    weView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The script defines window.__dfwAppGobackFunc only if the page lacks one, so a page's own
     * definition wins. Without the dfwAppclass bridge object, it returns '0', which triggers
     * native back.
     */
    private String getJsBackStr() {
        //得到使用原生返回逻辑辨别的脚本
        final StringBuilder sb = new StringBuilder();
        sb.append("if(!window.__dfwAppGobackFunc) { \n");
        sb.append(" window.__dfwAppGobackFunc = function() { \n");
        sb.append(" if(window.dfwAppclass) { \n");
        sb.append(" return dfwAppclass.DFWUtils.isUseH5Historyback(); \n");
        sb.append(" }else { \n");
        sb.append(" return '0'; \n");
        sb.append(" } \n");
        sb.append(" } \n");
        sb.append("} \n");
        sb.append("window.__dfwAppGobackFunc()");
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        // A blank URL is loaded first. The view is then removed from its parent before destroy, so
        // destroy runs on a detached view.
        weView.loadUrl(" ");
        content_view.removeView(weView);
        weView.destroy();
        super.onDestroy();
    }
}
