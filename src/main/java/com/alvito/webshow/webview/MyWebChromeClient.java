/*
 * Answers the web page's UI requests for the hosting activity: alerts become toasts, file inputs
 * open either the camera or a document picker, geolocation prompts become a dialog, and a
 * fullscreen custom view can be torn down. A file input's callback is stored in
 * mUploadCallbackAboveL until onActivityResult, forwarded from BaseWebView, answers it with the
 * chosen URI or an empty array. userCancleDialog keeps the chooser dialog's cancel listener from
 * clearing a callback whose option was already picked. Results for the two public request codes
 * are not used for uploads; they are relayed to LiveEventBus instead.
 */
package com.alvito.webshow.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alvito.common.activity.BaseActivity;
import com.alvito.common.dialogs.BottomDialog;
import com.alvito.common.utils.FileUtils;
import com.alvito.common.utils.SystemAppUtils;
import com.alvito.common.utils.ToastUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class MyWebChromeClient extends WebChromeClient {

    private final WeakReference<BaseActivity> weakAct;
    private final WeakReference<WebView> weakWebView;


    //上传照片的回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * True while no dialog option has been picked. Picking an option sets it false, and
     * clearCallBack or a delivered result sets it back to true for the next chooser.
     */
    private boolean userCancleDialog = true;
    private View customView;
    private FrameLayout fullscreenContainer;
    private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);


    // 文件选择
    private static final int FILE_SELECT_CODE = 108;
    // 拍照
    private static final int PHOTO_CODE = 109;
    /**
     * Public request codes for photo actions started by other callers; onActivityResult posts
     * their results to LiveEventBus.
     */
    public static final int CHOOSE_PHOTO = 106;
    public static final int TAKE_PHOTO_ONLY  = 107;

    public MyWebChromeClient(BaseActivity activity,WebView webView) {
        weakAct = new WeakReference<>(activity);
        weakWebView = new WeakReference<>(webView);
    }

    /**
     * Each alert is confirmed right after the toast is shown, so page script does not wait on a
     * dialog; returning true keeps the default dialog from appearing.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if(weakAct.get() == null){
            return true;
        }
        ToastUtil.show(weakAct.get(),message);
        result.confirm();
        return true;
    }

    // For Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
        // Without an activity it returns false and does not keep the callback.
        if(weakAct.get() == null){
            return false;
        }
        mUploadCallbackAboveL = filePathCallback;

        // When the first accept type is "camare", the dialog is skipped and the camera opens
        // directly; any other type gets the two-option dialog.
        if(fileChooserParams.getAcceptTypes()!=null && "camare".equals(fileChooserParams.getAcceptTypes()[0])){
            // The returned file is kept in choose_pic, which onActivityResult later checks for
            // content; a false from the callback answers the upload with an empty array at once.
            choose_pic = SystemAppUtils.takePhoto(weakAct.get(),PHOTO_CODE,b -> {
                if(!b){
                    clearCallBack();
                }
            });
        }
        else{
            // which is 1 for the first button ("拍照") and 2 for the second ("选择文件"). Either choice
            // clears userCancleDialog first, so a later cancel of the dialog does not empty the
            // callback.
            new BottomDialog(weakAct.get(),"拍照","选择文件",false, which -> {
                if(which==1){
                    userCancleDialog = false;
                    choose_pic = SystemAppUtils.takePhoto(weakAct.get(),PHOTO_CODE,b -> {
                        if(!b){
                            clearCallBack();
                        }
                    });
                }
                else if(which==2){
                    userCancleDialog = false;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    weakAct.get().startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_SELECT_CODE);
                }
            }).setOnCancelListener( dialog -> {
                // Only a cancel with no option picked answers the upload with an empty array.
                if(userCancleDialog){
                    clearCallBack();
                }
            });
        }

        // Returning true tells the web view that this client owns the callback and will answer it.
        return true;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if(weakAct.get() == null){
            return null;
        }
        // An empty full-size layout serves as the video loading view.
        FrameLayout frameLayout = new FrameLayout(weakAct.get());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onHideCustomView() {
        // Runs only while a custom view is recorded and both the activity and the web view are
        // still reachable.
        if (customView != null && weakWebView.get()!= null && weakAct.get()!=null) {

            // Restores the status bar before removing the views, undoing the fullscreen flag.
            setStatusBarVisibility(true);
            FrameLayout mContentView = (FrameLayout) weakAct.get().getWindow().getDecorView();// Activity的根布局
            fullscreenContainer.removeView(customView);
            mContentView.removeView(fullscreenContainer);
            fullscreenContainer = null;

            customView = null;
            // Redraws the web view, which is visible again once the container is gone.
            weakWebView.get().postInvalidate();

        }
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        BaseActivity act = weakAct.get();
        if (act == null) {
            // With no activity to ask, the site is denied without a prompt.
            callback.invoke(origin, false, false);
            return;
        }
        // OK, Cancel and dismissing the dialog each call invoke once, and none of them asks to
        // remember the choice, so the next request prompts again.
        new AlertDialog.Builder(act)
                .setMessage("是否允许 " + origin + " 获取您的位置？")
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin,     // Geolocation permission request originating site.
                        true,      // Allow geolocation on this site.
                        false))   // Don't remember this choice.
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                .setOnCancelListener(d -> callback.invoke(origin, false, false))
                .show();

    }






    /**
     * Black full-size container that consumes every touch, so taps never reach the views behind
     * it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }



    /**
     * 设置是否显示状态栏
     *
     * @param visible
     */
    private void setStatusBarVisibility(boolean visible) {
        if(weakAct.get() == null){
            return;
        }
        // setFlags changes only the FLAG_FULLSCREEN bit given as the mask: visible passes 0 to
        // clear it and show the status bar, while hidden sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        weakAct.get().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 上传照片回调清空
     */
    private void clearCallBack() {
        // Resets the dialog flag and, if a chooser is pending, answers it with an empty array so
        // the page sees that nothing was picked, then forgets the callback.
        userCancleDialog = true;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
            mUploadCallbackAboveL = null;
        }
    }




    /**
     * Target file of the last camera capture; PHOTO_CODE results read this file rather than the
     * returned Intent.
     */
    File choose_pic;

    //处理H5操作
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(weakAct.get() == null){
            return;
        }
        // File picker: no Intent or no URI means nothing was chosen, so the upload is answered
        // empty; otherwise the single picked URI is delivered.
        if (requestCode == FILE_SELECT_CODE) {
            if (data == null) {
                clearCallBack();
                return;
            }
            Uri result = data.getData();
            if (result == null) {
                clearCallBack();
                return;
            }

            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                userCancleDialog = true;
            }

        } else if (requestCode == PHOTO_CODE) {

            // A missing or zero-length capture file is treated as no photo, and the upload is
            // answered empty.
            if(choose_pic == null || FileUtils.getFileSizes(choose_pic)<=0){
                clearCallBack();
                return;
            }

            // The capture file is converted to a URI by FileUtils before delivery.
            Uri imageUri = FileUtils.getUri(weakAct.get(),choose_pic);

            if(mUploadCallbackAboveL==null){
                return;
            }
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            userCancleDialog = true;
        }
        else if(data!=null && requestCode == TAKE_PHOTO_ONLY){
            //拍照返回
            LiveEventBus.get("JSBusKey/TakePhoto",String.class).post("JSBusKey/TakePhoto");
        }
        else if(data!=null && requestCode == CHOOSE_PHOTO){
            // Matisse gives back the selected paths; when there are none, nothing is posted.
            List<String> oldPaths = Matisse.obtainPathResult(data);
            if(oldPaths == null || oldPaths.size() == 0){
                return;
            }
            // Joins the paths with commas, so ["/a.jpg","/b.jpg"] is posted as "/a.jpg,/b.jpg";
            // the list is non-empty here, so filePath is never null at the post.
            StringBuilder filePath = null;
            for(String p : oldPaths){
                if(filePath==null){
                    filePath= new StringBuilder(p);
                }
                else{
                    filePath.append(",");
                    filePath.append(p);
                }
            }
            LiveEventBus.get("JSBusKey/ChoosePic",String.class).post(filePath.toString());
        }
    }
}
