/*
 * Handles a router request from a web page that asks to scan a code with the camera, and answers
 * with a JS response put under the "response" extra. Control runs from handle through startScan,
 * which shows a tips popup and asks for camera permission, to scanCode, which opens the scanner,
 * and finally to doHandleResult, which turns the scanner's result into a success or failure
 * response. Each path that writes a response then calls RouterHelper.release on the same request.
 * The callbackTag read in handle is passed down so that each response carries it.
 */
package com.alvito.baifude.mod.webview.handler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.ScanResultRespBean
import com.alvito.common.popup.DeniedPermissionV2Popup
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.alvito.lib.mlscanner.scan.model.MNScanConfig
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.PositionPopupView
import com.permissionx.guolindev.PermissionX

class ScanCodeHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        request.getString("request")
        // Tag from the page, carried into every response built here; it may be null.
        val tag = request.getString("callbackTag")


        // PermissionX is initialised with a FragmentActivity, so any other context fails at once
        // with a normal failure response.
        if (request.context is FragmentActivity) {
            startScan(request, result, tag)
        } else {
            result.putExtra(
                "response", JSResponseBuilder<Any>().buildNormalFailed(tag)
            )
            RouterHelper.release(request)
        }
    }

    private fun startScan(request: Request, result: Result, tag: String?) {
        var tipsPopup: PositionPopupView? = null
        // flag is true only if building and showing the tips popup threw nothing; if that fails,
        // the permission request is skipped and the page gets a failure.
        val flag = runCatching {
            tipsPopup =
                PermissionTipsPopup.Builder(request.context).setTitle(request.context.getString(R.string.text_permission_tip_photo_key)).setContent(request.context.getString(R.string.text_permission_tip_photo_value)).setTouchOutside(true).show()
        }.isSuccess

        if (flag) {
            PermissionX.init(request.context as FragmentActivity).permissions(
                    Manifest.permission.CAMERA
                 ).request { allGranted, _, deniedList ->
                     tipsPopup?.dismiss()
                     // The tips popup is dismissed before either branch runs, and a denial shows
                     // the denied-permission popup and then fails the request.
                     if (!allGranted) {
                         DeniedPermissionV2Popup.show(
                             request.context,
                             deniedList,
                             false,
                             request.context.getString(R.string.text_permission_tip_photo_value)
                         )
                         result.putExtra(
                             "response", JSResponseBuilder<Any>().buildNormalFailed(tag)
                         )
                         RouterHelper.release(request)
                     } else {
                         scanCode(request, result, tag)
                     }
                 }
        }

        if (!flag) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(tag))
            RouterHelper.release(request)
        }
    }

    private fun scanCode(request: Request, result: Result, tag: String?) {
        if (request.context is FragmentActivity) {
            MNScanManager.startScan(
                request.context as Activity, config
            ) { resultCode, data ->
                doHandleResult(request, result, tag, resultCode, data)
            }
        }
    }

    private fun doHandleResult(
        request: Request, result: Result, tag: String?, resultCode: Int, data: Intent?
    ) {
        //扫描结果回调，scanner success code is 0
        if (resultCode == 0 && data != null) {
            // Only the first entry of the result list is sent back; for ["abc", "def"] the page
            // receives a ScanResultRespBean built from "abc".
            val res: ArrayList<String>? =
                data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
            if (res.isNullOrEmpty()) {
                result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(tag))
            } else {
                val response = res[0]
                if (TextUtils.isEmpty(response)) {
                    result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(tag))
                } else {
                    val resp = ScanResultRespBean(response)
                    result.putExtra(
                        "response", JSResponseBuilder<Any>().setCallbackTag(tag).setCode(
                                JSResponseCode.SUCCESS.code
                            ).setMessage("success").setResponse(resp).buildResponse()
                    )
                }
            }
        } else {
            // Any non-zero result code, or a null Intent, gives the same failure response as an
            // empty result list.
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(tag))
        }
        // Reached after every branch above, once the response extra is set.
        RouterHelper.release(request)
    }

    //配置扫描页面样式
    private val config: MNScanConfig
        get() = MNScanConfig.Builder()  //线条、扫描框颜色等
            .setScanColor("#22CE6B") //是否显示震动
            .isShowVibrate(false) //是否显示蜂鸣
            .isShowBeep(true) //是否显示相册
            .isShowPhotoAlbum(true) //是否显示闪光灯控制
            .isShowLightController(true) //支持变焦
            .setSupportZoom(true)
            //扫描区域占屏幕宽度的百分比
            .setFullScreenScan(false)
            .setScanFrameSizeScale(0.7f)
            .builder()
}
