/*
 * A bottom sheet with two actions. Download runs the caller's CallBack and then closes the sheet.
 * Cancel only closes it.
 */
package com.alvito.webshow.popup;

import android.content.Context;

import com.alvito.webshow.R;
import com.lxj.xpopup.core.BottomPopupView;

public class WebImageDownLoadPopup extends BottomPopupView {
    CallBack callBack;

    public WebImageDownLoadPopup(Context context, CallBack callBack) {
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
        // The callback runs before dismiss, so it starts while the sheet is still showing. The
        // callback passed to the constructor must be non-null, or tapping download throws.
        findViewById(R.id.tv_download).setOnClickListener(view -> {
            callBack.down();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    public interface CallBack{
        void down();
    }
}
