/*
 * Bottom sheet popup whose content comes from web_popup_image_download. onCreate wires the
 * download item to call the supplied CallBack's down and then dismiss, and the cancel item to
 * dismiss only. Each click is first reported to ViewClickInjector and then logged through
 * UtilsInjector.
 */
package com.alvito.baifude.mod.webview.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvito.baifude.mod.webview.R;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lxj.xpopup.core.BottomPopupView;

public class WebImageDownLoadPopup extends BottomPopupView {

    CallBack callBack;


    public WebImageDownLoadPopup(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.web_popup_image_download;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // down runs before dismiss, so callBack must be non-null whenever the download item can be
        // tapped.
        findViewById(R.id.tv_download).setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            callBack.down();
            this.dismiss();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onCreate$0$GIO0");
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            this.dismiss();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onCreate$1$GIO1");
        });
    }


    /**
     * Receives the download tap.
     */
    public interface CallBack {
        void down();
    }

}
