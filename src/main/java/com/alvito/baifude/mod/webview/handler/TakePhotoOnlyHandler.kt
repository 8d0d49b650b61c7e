/*
 * Lets a web page take or pick a single image and returns its file path. The payload's content is
 * only checked for being empty, and the request context must be an AppCompatActivity. A permission
 * tips popup is shown first. If that succeeds, storage read and write permissions are requested,
 * then a Matisse picker with camera capture opens. The first returned path becomes the response
 * under callbackTag, and every other outcome stores a failure reply. The request is released only
 * inside those final callbacks, so the call stays open while the popup, permission dialog and
 * picker are on screen.
 */
package com.alvito.baifude.mod.webview.handler

import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.lib.matisse.MatisseStartup
import com.alvito.baifude.lib.matisse.callback.PathResultCallBack
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class TakePhotoOnlyHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val payParams = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        if (TextUtils.isEmpty(payParams)) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        // PermissionX and the picker are both built from this activity, so any other context fails
        // at once.
        if (request.context is AppCompatActivity) {
            checkRequest(request, result, callbackTag)
        } else {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
        }
    }

    private fun checkRequest(request: Request, result: Result, callbackTag: String?) {
        val activity = request.context as AppCompatActivity
        // The tag is set here so both picker outcomes carry it. The builder is reassigned from its
        // setters inside the callback.
        var successBuilder = JSResponseBuilder<String>().setCallbackTag(callbackTag)
        // The popup is declared outside runCatching so the permission callback can dismiss the
        // popup shown inside it.
        var permissionTipsPopup: PositionPopupView? = null
        // Storage permissions are requested only if the tips popup was shown without throwing;
        // otherwise the page gets a failure reply. The popup is dismissed once the user answers.
        runCatching {
            permissionTipsPopup = PermissionTipsPopup.Builder(request.context).setTitle(
                request.context.getString(R.string.text_permission_tip_cache_key)
            ).setContent(request.context.getString(R.string.text_permission_tip_cache_value))
                .setTouchOutside(true).show()
        }.onSuccess {
            PermissionX.init(activity).permissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            ).request { allGranted, _, _ ->
                permissionTipsPopup?.dismiss()
                // allGranted is true only when both storage permissions are granted. A partial
                // grant takes the else branch, which shows a toast and sends a failure reply.
                if (allGranted) {
                    // The picker allows one image, locks it to portrait and allows camera capture.
                    // The capture strategy passes true, an authority of the app package name plus
                    // ".fileprovider", and the directory "webview".
                    MatisseStartup().from(activity).choose(MimeType.ofImage()).countable(true)
                        .capture(true).maxSelectable(1).restrictOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        ).thumbnailScale(0.95f).imageEngine(GlideEngine()).showSingleMediaType(false)
                        .originalEnable(true).maxOriginalSize(100)
                        .autoHideToolbarOnSingleTap(true).spanCount(4).gridExpectedSize(0)
                        .captureStrategy(
                            CaptureStrategy(
                                true, AppUtils.getAppPackageName() + ".fileprovider", "webview"
                            )
                        ).forPathResult(object : PathResultCallBack {
                            // Only data[0] is returned, which matches maxSelectable(1). A null or
                            // empty list gets code FAILED with message "failed".
                            override fun onStrResult(data: MutableList<String>?) {
                                if (!data.isNullOrEmpty()) {
                                    successBuilder = successBuilder.setMessage("success")
                                        .setResponse(data[0])
                                        .setCode(JSResponseCode.SUCCESS.code)
                                    result.putExtra("response", successBuilder.buildResponse())
                                    RouterHelper.release(request)
                                } else {
                                    successBuilder = successBuilder.setMessage("failed")
                                        .setCode(JSResponseCode.FAILED.code)
                                    result.putExtra("response", successBuilder.buildResponse())
                                    RouterHelper.release(request)
                                }
                            }
                        })
                } else {
                    // The toast asks the user to turn on file read permission before the failure
                    // reply is stored.
                    ToastUtil.show(request.context, "请打开文件读取权限")
                    result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
                    RouterHelper.release(request)
                }
            }
        }.onFailure {
            // If building or showing the popup throws, no permission is requested and the page
            // just gets a failure.
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
        }
    }
}
