/*
 * Bridges an X5 WebView's page requests to native Android UI, which is built on the activity
 * ActivityUtils reports as topmost and looked up again at each step rather than stored. File
 * inputs are routed by their first accept type to a photo picker, a video menu or a three-way
 * camera, video and file menu. Each route checks storage and camera permissions, then hands the
 * selected Uris, or an empty array, to the page's ValueCallback. Fullscreen video wraps the page's
 * custom view in a touch-consuming holder on the decor view, switches to landscape and hides the
 * system bars; onShowCustomView and onHideCustomView work as a pair through customView,
 * fullscreenContainer and mCustomViewCallback. Geolocation requests go through a confirm dialog,
 * JavaScript alerts are confirmed silently, and load progress is forwarded to an optional
 * WebChromeClientCallback between two analytics hooks.
 */
package com.alvito.baifude.lib.webcore.client

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.baidu.lib.filechooser.FileChooserStartup
import com.alvito.baifude.lib.matisse.MatisseStartup
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.alvito.baifude.lib.photocapture.SystemPhotoCaptureStartup
import com.alvito.baifude.lib.videocapture.SystemVideoCaptureStartup
import com.alvito.baifude.lib.webcore.R
import com.alvito.baifude.lib.webcore.callback.WebChromeClientCallback
import com.alvito.baifude.lib.webcore.enum_.MediaTypeAction
import com.alvito.baifude.lib.webcore.ui.popup.DeniedPermissionPopup
import com.alvito.baifude.lib.webcore.ui.popup.MediaTypeActionPopup
import com.alvito.baifude.lib.webcore.ui.popup.PermissionTipsPopup
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.growingio.android.sdk.autotrack.inject.WebChromeClientInjector
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class BFDWebChromeClient : WebChromeClient() {

    /**
     * One LayoutParams instance that fills the parent in both directions, reused for the video
     * view inside the holder and for the holder inside the decor view.
     */
    private val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Optional listener set through setClientCallback; only onProgressChanged reads it, and a null
     * value simply skips the forwarding.
     */
    private var mClientCallback: WebChromeClientCallback? = null
    /**
     * Set while fullscreen video is shown and cleared when it is hidden: onShowCustomView uses it
     * to refuse a second view, and onHideCustomView uses it to ignore a hide when nothing is
     * shown.
     */
    private var customView: View? = null
    /**
     * Holder added to the decor view in onShowCustomView, assigned together with customView, which
     * lets onHideCustomView dereference it with !! once customView is known to be non-null.
     */
    private var fullscreenContainer: FrameLayout? = null
    /**
     * Callback from the last accepted onShowCustomView, invoked when the view is hidden so the
     * WebView learns the fullscreen view is gone.
     */
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null


    /**
     * There is a single slot, so a later call replaces the earlier listener.
     */
    fun setClientCallback(call: WebChromeClientCallback) {
        mClientCallback = call
    }

    override fun onJsAlert(
        webview: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // Confirms at once without showing any dialog, so the page's alert() returns immediately
        // and the message text is discarded; returning true reports the alert as handled.
        result.confirm()
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        //此为埋点方法, 请勿修改
        WebChromeClientInjector.onX5ProgressChangedStart(view, newProgress)
        // Order matters: the start and end analytics hooks bracket both the default handling and
        // the forwarded callback.
        super.onProgressChanged(view, newProgress)
        mClientCallback?.onProgressChanged(view, newProgress)
        //此为埋点方法, 请勿修改
        WebChromeClientInjector.onX5ProgressChangedEnd(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Checked before committing to return true, because the routes below need an activity to
        // show a popup or picker.
        if (ActivityUtils.getTopActivity()==null) {
            return false
        }
        if (fileChooserParams.acceptTypes !=null
            && fileChooserParams.acceptTypes.isNotEmpty()) {
            if (fileChooserParams.acceptTypes[0].contains("camara")
                || fileChooserParams.acceptTypes[0].contains("image/")) {
                // The count becomes Matisse's maxSelectable limit in selectPhotos.
                if (fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                    checkPhotoPermission(filePathCallback, 1000)
                } else {
                    checkPhotoPermission(filePathCallback, 1)
                }
            } else if (fileChooserParams.acceptTypes[0].contains("video/")) {
                onChooseTypeVideo(filePathCallback)
            } else {
                onChooseTypeNone(filePathCallback)
            }
            return true
        }
        return false
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    /**
     * Used when the first accept type is neither image nor video; the action picked in the menu
     * decides which capture path answers filePathCallback.
     */
    private fun onChooseTypeNone(filePathCallback: ValueCallback<Array<Uri>>) {
        val result = mutableListOf(
            MediaTypeAction.SYSTEM_CAMARA,
            MediaTypeAction.SYSTEM_VIDEO,
            MediaTypeAction.SYSTEM_FILES
        )
        // If the top activity is gone, it returns here without showing the menu.
        MediaTypeActionPopup.Builder(ActivityUtils.getTopActivity() ?: return)
            .setTypeResource(result).setCallback(object : MediaTypeActionPopup.MediaTypeSelectCallback {
                override fun onMediaTypeSelected(type: MediaTypeAction?) {
                    when (type) {
                        MediaTypeAction.SYSTEM_CAMARA -> {
                            systemPhotoCapture(filePathCallback)
                        }
                        MediaTypeAction.SYSTEM_VIDEO -> {
                            systemVideoCapture(filePathCallback)
                        }
                        else -> {
                            // SYSTEM_FILES, a null type or any unlisted value falls through to the
                            // file picker.
                            systemFileChoose(filePathCallback)
                        }
                    }
                }

                // When itemDismiss is false, an empty array answers the pending chooser; when it
                // is true, the selected action above is left to answer it.
                override fun dismiss(itemDismiss: Boolean) {
                    if (!itemDismiss) {
                        filePathCallback.onReceiveValue(arrayOf())
                    }
                }
            }).show()
    }

    /**
     * Takes one photo with the system camera and returns its Uri as a one-element array. If any of
     * the camera or storage permissions is missing, it first requests them behind an explanatory
     * popup.
     */
    private fun systemPhotoCapture(filePathCallback: ValueCallback<Array<Uri>>) {
        // With no activity nothing can be launched, so the chooser is answered with an empty array
        // right away.
        if (ActivityUtils.getTopActivity()==null) {
            filePathCallback.onReceiveValue(arrayOf())
            return
        }
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            // All three permissions must already be granted to skip the request; if even one is
            // missing, the whole set goes through PermissionX.
            if (PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.CAMERA
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // A null result Uri becomes an empty array, so the page's input is answered either
                // way.
                SystemPhotoCaptureStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                    .create()
                    .forResult { _, _, data ->
                        if (data == null) {
                            filePathCallback.onReceiveValue(arrayOf())
                        } else {
                            filePathCallback.onReceiveValue(arrayOf(data))
                        }
                    }
            } else {
                // Declared outside runCatching so the request callback can dismiss the tips popup
                // whichever way the user answers.
                var permissionTips: PositionPopupView? = null
                // If building or showing the tips popup throws, onFailure answers the chooser with
                // an empty array and no permission request is made.
                kotlin.runCatching {
                    permissionTips =
                        PermissionTipsPopup.Builder(ActivityUtils.getTopActivity()).setTitle(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_key)
                        ).setContent(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_value)
                        ).setTouchOutside(true).show()
                }.onSuccess {
                    // The tips popup stays on screen until PermissionX delivers the result, then
                    // the callback dismisses it before acting.
                    PermissionX.init(ActivityUtils.getTopActivity() as FragmentActivity)
                        .permissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .request { allGranted, _, deniedList ->
                            permissionTips?.dismiss()
                            // A denial of any of the three permissions answers with an empty
                            // array; no denied-permission popup is shown on this path.
                            if (allGranted) {
                                SystemPhotoCaptureStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                                    .create()
                                    .forResult { _, _, data ->
                                        if (data == null) {
                                            filePathCallback.onReceiveValue(arrayOf())
                                        } else {
                                            filePathCallback.onReceiveValue(arrayOf(data))
                                        }
                                    }
                            } else {
                                filePathCallback.onReceiveValue(arrayOf())
                            }
                        }
                }.onFailure {
                    filePathCallback.onReceiveValue(arrayOf())
                }
            }
        }
    }

    /**
     * Follows systemPhotoCapture step for step but launches system video capture, returning the
     * recorded Uri as a one-element array.
     */
    private fun systemVideoCapture(filePathCallback: ValueCallback<Array<Uri>>) {
        if (ActivityUtils.getTopActivity()==null) {
            filePathCallback.onReceiveValue(arrayOf())
            return
        }
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            if (PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.CAMERA
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                SystemVideoCaptureStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                    .create()
                    .forResult { _, _, data ->
                        if (data == null) {
                            filePathCallback.onReceiveValue(arrayOf())
                        } else {
                            filePathCallback.onReceiveValue(arrayOf(data))
                        }
                    }
            } else {
                var permissionTips: PositionPopupView? = null
                kotlin.runCatching {
                    permissionTips =
                        PermissionTipsPopup.Builder(ActivityUtils.getTopActivity()).setTitle(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_key)
                        ).setContent(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_value)
                        ).setTouchOutside(true).show()
                }.onSuccess {
                    PermissionX.init(ActivityUtils.getTopActivity() as FragmentActivity)
                        .permissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .request { allGranted, _, _ ->
                            permissionTips?.dismiss()
                            // Only a full grant launches the recorder; anything less answers with
                            // an empty array.
                            if (allGranted) {
                                SystemVideoCaptureStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                                    .create()
                                    .forResult { _, _, data ->
                                        if (data == null) {
                                            filePathCallback.onReceiveValue(arrayOf())
                                        } else {
                                            filePathCallback.onReceiveValue(
                                                arrayOf(
                                                    data
                                                )
                                            )
                                        }
                                    }
                            } else {
                                filePathCallback.onReceiveValue(arrayOf())
                            }
                        }
                }.onFailure {
                    filePathCallback.onReceiveValue(arrayOf())
                }
            }
        }
    }

    /**
     * Uses the same permission gate as the capture paths, then opens the file chooser and wraps
     * its single result Uri in a one-element array.
     */
    private fun systemFileChoose(filePathCallback: ValueCallback<Array<Uri>>) {
        if (ActivityUtils.getTopActivity() ==null) {
            filePathCallback.onReceiveValue(arrayOf())
            return
        }
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            if (PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.CAMERA
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                FileChooserStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                    .create()
                    .forResult { _, _, data ->
                        if (data == null) {
                            filePathCallback.onReceiveValue(arrayOf())
                        } else {
                            filePathCallback.onReceiveValue(
                                arrayOf(
                                    data
                                )
                            )
                        }
                    }
            } else {
                var permissionTips: PositionPopupView? = null
                kotlin.runCatching {
                    permissionTips =
                        PermissionTipsPopup.Builder(ActivityUtils.getTopActivity()).setTitle(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_key)
                        ).setContent(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_value)
                        ).setTouchOutside(true).show()
                }.onSuccess {
                    // Requests the same three permissions as the capture paths, camera included.
                    PermissionX.init(ActivityUtils.getTopActivity() as FragmentActivity)
                        .permissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .request { allGranted, _, _ ->
                            permissionTips?.dismiss()
                            if (allGranted) {
                                FileChooserStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                                    .create()
                                    .forResult { _, _, data ->
                                        if (data == null) {
                                            filePathCallback.onReceiveValue(arrayOf())
                                        } else {
                                            filePathCallback.onReceiveValue(arrayOf(data))
                                        }
                                    }
                            } else {
                                filePathCallback.onReceiveValue(arrayOf())
                            }
                        }
                }.onFailure {
                    filePathCallback.onReceiveValue(arrayOf())
                }
            }
        }
    }

    /**
     * Video-only menu offering recording or file choice, with the same dismiss rule as
     * onChooseTypeNone.
     */
    private fun onChooseTypeVideo(filePathCallback: ValueCallback<Array<Uri>>) {
        val result = mutableListOf(
            MediaTypeAction.SYSTEM_VIDEO,
            MediaTypeAction.SYSTEM_FILES
        )
        MediaTypeActionPopup.Builder(ActivityUtils.getTopActivity() ?: return)
            .setTypeResource(result).setCallback(object : MediaTypeActionPopup.MediaTypeSelectCallback {
                override fun onMediaTypeSelected(type: MediaTypeAction?) {
                    when (type) {
                        MediaTypeAction.SYSTEM_VIDEO -> {
                            systemVideoCapture(filePathCallback)
                        }
                        else -> {
                            // SYSTEM_FILES, a null type or any other value opens the file picker.
                            systemFileChoose(filePathCallback)
                        }
                    }
                }

                override fun dismiss(itemDismiss: Boolean) {
                    if (!itemDismiss) {
                        filePathCallback.onReceiveValue(arrayOf())
                    }
                }
            }).show()
    }

    /**
     * Permission gate for the image route; count passes unchanged to selectPhotos, 1000 for
     * multiple mode and 1 for single.
     */
    private fun checkPhotoPermission(
        filePathCallback: ValueCallback<Array<Uri>>,
        count: Int
    ) {
        if (ActivityUtils.getTopActivity() ==null) {
            filePathCallback.onReceiveValue(arrayOf())
            return
        }
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            if (PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.CAMERA
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionX.isGranted(
                    ActivityUtils.getTopActivity(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                selectPhotos(filePathCallback, count)
            } else {
                var permissionTips: PositionPopupView? = null
               // Success is read from the Result value instead of onSuccess/onFailure; the effect
               // is the same, since a failed popup answers with an empty array without requesting
               // anything.
               val result= kotlin.runCatching {
                    permissionTips = PermissionTipsPopup.Builder(ActivityUtils.getTopActivity()).setTitle(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_key)
                        ).setContent(
                            ActivityUtils.getTopActivity().getString(R.string.text_permission_tip_photo_and_cache_value)
                        ).setTouchOutside(true).show()
                }
                if (result.isSuccess){
                    PermissionX.init(ActivityUtils.getTopActivity() as FragmentActivity)
                        .permissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .request { allGranted, _, deniedList ->
                            permissionTips?.dismiss()
                            if (allGranted) {
                                selectPhotos(filePathCallback, count)
                            } else {
                                // This is the only path that also tells the user which permissions
                                // were refused: deniedList goes to DeniedPermissionPopup after the
                                // chooser has been answered.
                                filePathCallback.onReceiveValue(arrayOf())
                                DeniedPermissionPopup.show(ActivityUtils.getTopActivity(), deniedList)
                            }
                        }
                } else {
                    filePathCallback.onReceiveValue(arrayOf())
                }

            }
        }
    }

    /**
     * Opens the Matisse image grid with in-grid camera capture, limited to count picks; the
     * returned list becomes the Uri array for the page.
     */
    private fun selectPhotos(filePathCallback: ValueCallback<Array<Uri>>, count: Int) {
        if (ActivityUtils.getTopActivity()==null) {
            filePathCallback.onReceiveValue(arrayOf())
            return
        }
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            // Captured files go through a FileProvider whose authority is the package name plus
            // ".fileprovider", for example "com.example.app.fileprovider" for package
            // com.example.app, so that authority must be declared in the manifest; "webview" is
            // passed as the capture directory.
            MatisseStartup().from(ActivityUtils.getTopActivity() as FragmentActivity)
                .choose(MimeType.ofImage())
                .capture(true)
                .maxSelectable(count).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.95f)
                .imageEngine(GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(100)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .gridExpectedSize(0)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "${AppUtils.getAppPackageName()}.fileprovider", "webview"
                    )
                )
                .forUriResult(object : UriResultCallBack{
                    override fun onUriResult(data: MutableList<out Uri>?) {
                        // Null and empty results are treated alike and both answer with an empty
                        // array.
                        if (data == null || data.isEmpty()) {
                            filePathCallback.onReceiveValue(arrayOf())
                        } else {
                            filePathCallback.onReceiveValue(data.toTypedArray())
                        }
                    }
                })
        }
    }

    //视频加载时进程loading
    override fun getVideoLoadingProgressView(): View? {
        // Returns an empty frame that fills its parent, or null when no activity is on top.
        val topActivity = ActivityUtils.getTopActivity() ?: return null
        return FrameLayout(topActivity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    //视频播放全屏
    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        // Only one fullscreen view at a time: a second request is refused at once by reporting it
        // hidden, and the first view stays on screen.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        // The holder goes straight onto the decor view, so it covers the whole window rather than
        // only the activity's content area.
        val parent = topActivity.window?.decorView as FrameLayout
        // Wrapping the video view in FullscreenHolder keeps touches that the video does not handle
        // from reaching the page underneath.
        fullscreenContainer = FullscreenHolder(topActivity).apply {
            addView(view, COVER_SCREEN_PARAMS)
        }
        parent.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        // Assigned only after both views are attached; from here on, a non-null customView marks
        // fullscreen as active.
        customView = view
        // Hides the status bar, forces landscape, stores the callback, then hides the navigation
        // bar.
        setStatusBarVisibility(false)
        ScreenUtils.setLandscape(topActivity)
        mCustomViewCallback = callback
        hideBottomUIMenu()
    }

    //视频关闭全屏
    override fun onHideCustomView() {
        // Returns early when there is no activity or nothing is shown, so a stray hide call
        // changes nothing.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (customView == null) {
            return
        }
        setStatusBarVisibility(true)
        // Orientation is set to portrait, not restored to whatever it was before fullscreen.
        ScreenUtils.setPortrait(topActivity)
        val decor = topActivity.window.decorView as FrameLayout
        // The !! relies on fullscreenContainer being assigned alongside customView, which the
        // check above has just confirmed is non-null.
        fullscreenContainer!!.removeView(customView)
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // The callback runs last, after the views are detached and both fields are cleared.
        mCustomViewCallback?.onCustomViewHidden()
    }

    /**
     * Returning true from onTouchEvent consumes any touch that the wrapped video view leaves
     * unhandled.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        val topActivity = ActivityUtils.getTopActivity() ?: return
        // This assignment replaces any flags already set on the decor view rather than adding to
        // them.
        topActivity.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    //H5页面请求定位时先询问用户，允许后才给定位
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissionsCallback
    ) {
        // With no activity to host a dialog, the origin is denied outright.
        val topActivity = ActivityUtils.getTopActivity() ?: return callback.invoke(origin, false, false)
        // Only a click whose view tag equals CONFIRMBT grants access; any other button, or
        // cancelling the dialog, denies it. The last invoke argument is false, so the decision is
        // not retained and the page is asked again on its next request.
        BaseConfirmDialog(
            topActivity, topActivity.getString(R.string.text_web_geo_ask), origin,
            topActivity.getString(R.string.text_confirm), topActivity.getString(R.string.text_cancel),
            listener = { callback.invoke(origin, it.tag == BaseConfirmDialog.CONFIRMBT, false) }
        ).apply { setOnCancelListener { callback.invoke(origin, false, false) } }.show()
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask changes only that bit: visible=true clears it,
     * false sets it, and other window flags are kept.
     */
    private fun setStatusBarVisibility(visible: Boolean) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val flags =
            if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        topActivity.window.setFlags(
            flags,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

}
