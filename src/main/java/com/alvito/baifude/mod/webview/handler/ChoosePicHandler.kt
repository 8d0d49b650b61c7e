/*
 * Serves a routed web-page request to pick images. handle checks the caller's context,
 * checkRequest parses the JSON "request" string into ChoosePicRequestBean, and startSelectImg
 * shows a permission tip, requests storage permissions and opens the image picker. Outcomes go
 * back as a "response" extra on the router Result, tagged with the caller's callbackTag. Every
 * branch shown puts that extra and then calls RouterHelper.release(request). On the picker path
 * this happens later, from the permission and picker callbacks, not before handle returns.
 */
package com.alvito.baifude.mod.webview.handler

import android.Manifest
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
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.bean.busicess.ChoosePicRequestBean
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class ChoosePicHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val req = request.getString("request")
        val callTag = request.getString("callbackTag")

        // The later PermissionX.init and picker calls cast the context to AppCompatActivity. Any
        // other context type therefore gets a plain failure before those casts can run.
        if (request.context !is AppCompatActivity) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }

        checkRequest(request, result, req, callTag)
    }

    private fun checkRequest(request: Request, result: Result, req: String?, callTag: String?) {
        // Null and empty strings both fail here, so json2bean only ever receives some text.
        if (TextUtils.isEmpty(req)) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }

        val aliBean = LocalJsonUtils.json2bean(req, ChoosePicRequestBean::class.java)
        // A null parse result ends with the same plain failure as a missing request.
        if (aliBean == null) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }

        startSelectImg(request, result, aliBean, callTag)
    }

    private fun startSelectImg(
        request: Request,
        result: Result,
        aliBean: ChoosePicRequestBean,
        callTag: String?
    ) {
        // A count of 0 or below is raised to 1, so num = -2 becomes 1 and maxSelectable always
        // gets at least one slot. Larger values pass through unchanged.
        if (aliBean.num < 1) {
            aliBean.num = 1
        }
        // The picker outcome is built on this builder, which already carries callTag. It is a var
        // because the callback reassigns it with each setter's return value.
        var builder: JSResponseBuilder<Any?> = JSResponseBuilder<Any?>().setCallbackTag(callTag)

        // Tip popup explaining the permission request; dismissed once the user answers
        var permissionTipsPopup: PositionPopupView? = null
        // runCatching guards only building and showing the popup. If that throws, onFailure
        // answers with a failure and no permission request is made. The work inside onSuccess runs
        // outside this guard.
        kotlin.runCatching {
            permissionTipsPopup = PermissionTipsPopup.Builder(request.context)
                .setTitle(
                    request.context.getString(
                        R.string.text_permission_tip_cache_key
                    )
                )
                .setContent(
                    request.context.getString(
                        R.string.text_permission_tip_cache_value
                    )
                )
                .setTouchOutside(
                    true
                )
                .show()
        }.onSuccess {

            // Both storage permissions must be granted. The tip popup is dismissed first in either
            // case.
            PermissionX.init(request.context as AppCompatActivity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, _, _ ->
                    permissionTipsPopup?.dismiss()
                    if (allGranted) {
                        // Images only, with camera capture, at most aliBean.num selections,
                        // portrait orientation and a four-column grid.
                        MatisseStartup()
                            .from(request.context as AppCompatActivity)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(
                                    true,
                                    AppUtils.getAppPackageName() + ".fileprovider",
                                    "webview"
                                )
                            )
                            .maxSelectable(aliBean.num)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.8f)
                            .imageEngine(GlideEngine())
                            .showSingleMediaType(false)
                            .originalEnable(true)
                            .maxOriginalSize(100)
                            .autoHideToolbarOnSingleTap(true)
                            .spanCount(4)
                            .gridExpectedSize(0)
                            .forPathResult(object : PathResultCallBack {
                                // Only a non-null, non-empty path list counts as success and
                                // becomes the response payload. Null or empty data falls through
                                // to a FAILED response built on the same tagged builder.
                                override fun onStrResult(data: MutableList<String>?) {
                                    data?.let {
                                        if (data.isNotEmpty()) {
                                            builder = builder.setMessage(
                                                JSResponseMessage.SUCCESS.message
                                            ).setResponse(data)
                                                .setCode(JSResponseCode.SUCCESS.code)

                                            result.putExtra("response", builder.buildResponse())
                                            RouterHelper.release(request)
                                            // Returning here stops the failure response below from
                                            // replacing the success one and from releasing the
                                            // request a second time.
                                            return
                                        }
                                    }

                                    builder = builder.setMessage(
                                        JSResponseMessage.FAILED.message
                                    ).setCode(JSResponseCode.FAILED.code)

                                    result.putExtra("response", builder.buildResponse())
                                    RouterHelper.release(request)
                                }
                            })

                    } else {
                        // When permission is denied, a toast is shown and a plain failure is sent
                        // instead of opening the picker.
                        ToastUtil.show(request.context, "请打开文件读取权限")
                        result.putExtra(
                            "response",
                            JSResponseBuilder<Any>().buildNormalFailed(callTag)
                        )
                        RouterHelper.release(request)
                    }
                }

        }.onFailure {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
        }


    }
}
