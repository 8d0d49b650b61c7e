/*
 * Answers a web page's question about whether one permission type (photo, camera, microphone or
 * location) is granted, by writing a built response into the router Result under "response" and
 * releasing the request. handle checks the context, and checkRequest parses the payload and
 * applies the skip and throttle rules. It then gets a cached or fresh result from
 * checkAuthTypePermission. When the permission is missing, it shows a tips popup plus a settings
 * prompt and answers only once the user picks a button. Companion maps, shared by all instances
 * and keyed by type, track whether a prompt is open, when it last opened, and recent permission
 * results.
 */
package com.alvito.baifude.mod.webview.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.AuthRequestBean
import com.alvito.baifude.mod.webview.bean.busicess.GetAuthorizedStatusRespBean
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.permission.PermissionManager
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.lib.widget.popup.PermissionTipsPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PositionPopupView

/**
 * As an IRouterHandler, each request is answered with a "response" extra followed by
 * RouterHelper.release, either at once on an early return or later from a popup button.
 */
class GetAuthorizedStatusHandler : IRouterHandler {
    companion object {
        /**
         * Per type, true from markDialogShowing until a button or the failure branch calls
         * markDialogClosed; while true, new requests for that type are refused.
         */
        private val showingAuthDialogs = mutableMapOf<String, Boolean>()
        /**
         * Per type, when the last prompt was opened; closing a prompt does not clear it, so the
         * interval always counts from opening.
         */
        private val lastAuthCheckTime = mutableMapOf<String, Long>()
        private const val AUTH_CHECK_INTERVAL = 2000L // 2秒间隔
        /**
         * permissionCache and lastCheckTime form the short-lived result cache used by
         * checkAuthTypePermission; both are written together, so each cached value has a
         * timestamp.
         */
        private val permissionCache = mutableMapOf<String, Boolean>()
        private val lastCheckTime = mutableMapOf<String, Long>()
        private const val CACHE_DURATION = 5000L // 5秒缓存

        /**
         * Allows a prompt only if none is open for this type and at least AUTH_CHECK_INTERVAL has
         * passed since one last opened; a type never shown has time 0 and passes. Example: opened
         * at 10,000 ms and closed, then asked at 11,500 gives 1,500 < 2,000, so it is refused; at
         * 12,000 it is allowed.
         */
        fun canShowPermissionDialog(permissionType: String): Boolean {
            val currentTime = System.currentTimeMillis()
            val lastTime = lastAuthCheckTime[permissionType] ?: 0L
            val isShowing = showingAuthDialogs[permissionType] == true
            return !isShowing && (currentTime - lastTime) >= AUTH_CHECK_INTERVAL
        }

        /**
         * Called before the popups are shown, so other requests for the same type get
         * "auth_check_in_progress" while the user decides.
         */
        fun markDialogShowing(permissionType: String) {
            showingAuthDialogs[permissionType] = true
            lastAuthCheckTime[permissionType] = System.currentTimeMillis()
        }

        /**
         * Called from both buttons and from the failure branch, so a prompt that could not be
         * shown does not lock its type.
         */
        fun markDialogClosed(permissionType: String) {
            showingAuthDialogs[permissionType] = false
        }
    }


    /**
     * "request" holds the JSON payload; callbackTag is echoed back in every response.
     */
    override fun handle(request: Request, result: Result) {
        val req = request.getString("request")
        val callTag = request.getString("callbackTag")
        // Any other context type gets an immediate generic failure; the popups below are built
        // from this same context.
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

    /**
     * Checks run in this order: empty payload, missing type, multi-tab skip, open or recent
     * prompt, then permission. Each early exit answers synchronously; only the missing-permission
     * path answers later from a callback.
     */
    private fun checkRequest(request: Request, result: Result, req: String, callTag: String) {
        if (TextUtils.isEmpty(req)) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }
        // A payload that does not parse gives a null bean and so a null type, which is answered
        // like an empty one.
        val bean = LocalJsonUtils.json2bean(req, AuthRequestBean::class.java)
        val type = bean?.type
        if (type.isNullOrEmpty()) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>().buildNormalFailed(callTag)
            )
            RouterHelper.release(request)
            return
        }

        // 多标签模式下，MainActivity 位于栈顶时跳过授权检查
        if (MemberInfoManager.isShowMultiTabs() && isMainActivityOnTop()) {
            result.putExtra("response", JSResponseBuilder<Any>()
                .setCode(JSResponseCode.AUTHORIZED_FAILED.code)
                .setMessage("skip_in_multitab_mall")
                .setCallbackTag(callTag)
                .buildResponse())
            RouterHelper.release(request)
            return
        }

        // 检查是否可以显示权限弹窗
        if (!canShowPermissionDialog(type)) {
            result.putExtra("response", JSResponseBuilder<Any>()
                .setCode(JSResponseCode.AUTHORIZED_FAILED.code)
                .setMessage("auth_check_in_progress")
                .setCallbackTag(callTag)
                .buildResponse())
            RouterHelper.release(request)
            return
        }

        // 使用分离的权限检查方法
        val hasPermission = checkAuthTypePermission(type, request)
        // The callback tag is set once here; later branches only add code and message to this
        // builder.
        var response = JSResponseBuilder<GetAuthorizedStatusRespBean>()
            .setCallbackTag(callTag)
        if (hasPermission) {
            response = response
                .setCode(JSResponseCode.SUCCESS.code)
                .setMessage("success")
            result.putExtra("response", response.buildResponse())
            RouterHelper.release(request)
            return
        }
        markDialogShowing(type)
        // Declared outside the lambda so the button callbacks and failure branch can dismiss the
        // tips popup; it stays null if building it throws.
        var permissionTipsPopup : PositionPopupView? = null
        kotlin.runCatching {
            permissionTipsPopup = PermissionTipsPopup.Builder(request.context)
                .setTitle(getAuthTypeKey(type, request))
                .setContent(getAuthTypeValue(type, request))
                .setTouchOutside(true)
                .show()
        }.onSuccess {
            // Shown only after the tips popup appeared; touching outside does not close it, so the
            // request is answered only through cancel or confirm.
            BaseCommonPopup.Builder(request.context)
                .setTouchOutside(false)
                .setTitle(request.context.getString(R.string.text_auth_tips))
                .setContent(getAuthTypeContent(type, request))
                .setConfirm(request.context.getString(R.string.text_word_go_setting))
                .setCancel(request.context.getString(R.string.text_cancel))
                .setCallback(
                    object : BaseCommonPopup.Callback {
                        override fun cancel(popup: CenterPopupView) {
                            permissionTipsPopup?.dismiss()
                            markDialogClosed(type)
                            response = response
                                .setCode(JSResponseCode.AUTHORIZED_FAILED.code)
                                .setMessage("failed")
                            result.putExtra("response", response.buildResponse())
                            RouterHelper.release(request)
                        }

                        // Opening the app's settings still answers AUTHORIZED_FAILED, since no
                        // grant has happened yet; a later request checks again, subject to the
                        // five-second cache.
                        override fun confirm(popup: CenterPopupView) {
                            permissionTipsPopup?.dismiss()
                            markDialogClosed(type)
                            PermissionUtils.launchAppDetailsSettings()
                            response = response
                                .setCode(JSResponseCode.AUTHORIZED_FAILED.code)
                                .setMessage("failed")
                            result.putExtra("response", response.buildResponse())
                            RouterHelper.release(request)
                        }
                    }
                ).show()
        }.onFailure {
            // Reached when building or showing the tips popup throws: the request fails at once
            // and the type is unlocked.
            permissionTipsPopup?.dismiss()
            markDialogClosed(type)
            response = response
                .setCode(JSResponseCode.AUTHORIZED_FAILED.code)
                .setMessage("failed")
            result.putExtra("response", response.buildResponse())
            RouterHelper.release(request)
        }
    }

    /**
     * Returns the stored result while it is younger than CACHE_DURATION, otherwise asks
     * PermissionManager ("photo" uses the storage check) and stores the answer with the current
     * time. Example: checked false at 20,000 ms; a call at 23,000 returns false without checking,
     * even if the user granted it meanwhile; a call at 25,000 checks again. Unknown types yield
     * false and are cached the same way.
     */
    private fun checkAuthTypePermission(type: String, request: Request): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastCheckTime[type] ?: 0L

        // 如果距离上次检查不到5秒，直接返回缓存结果
        if (currentTime - lastTime < CACHE_DURATION) {
            return permissionCache[type] ?: false
        }

        // 执行权限检查并更新缓存
        val hasPermission = when (type) {
            "photo" -> PermissionManager.checkStoragePermission(request.context)
            "camera" -> PermissionManager.checkCameraPermission(request.context)
            "microphone" -> PermissionManager.checkMicrophonePermission(request.context)
            "location" -> PermissionManager.checkLocationPermission(request.context)
            else -> false
        }

        // 更新缓存
        permissionCache[type] = hasPermission
        lastCheckTime[type] = currentTime

        return hasPermission
    }

    /**
     * Body text for the settings prompt; an unknown type or a failed resource lookup gives an
     * empty string instead of throwing.
     */
    private fun getAuthTypeContent(type: String, request: Request): String {
        return runCatching {
            when (type) {
                "photo" -> request.context.getString(R.string.text_auth_type_photo_content)
                "camera" -> request.context.getString(R.string.text_auth_type_camera_content)
                "microphone" -> request.context.getString(R.string.text_auth_type_microphone_content)
                "location" -> request.context.getString(R.string.text_auth_type_location_content)
                else -> ""
            }
        }.getOrDefault("")
    }

    /**
     * Title of the tips popup, chosen per type, with the same empty-string fallback.
     */
    private fun getAuthTypeKey(type: String, request: Request): String {
        return runCatching {
            when (type) {
                "photo" -> request.context.getString(R.string.text_permission_tip_cache_key)
                "camera" -> request.context.getString(R.string.text_permission_tip_photo_key)
                "microphone" -> request.context.getString(R.string.text_permission_tip_microphone_key)
                "location" -> request.context.getString(R.string.text_permission_tip_location_key)
                else -> ""
            }
        }.getOrDefault("")
    }

    /**
     * Body of the tips popup, using the same type-to-resource pairing as getAuthTypeKey.
     */
    private fun getAuthTypeValue(type: String, request: Request): String {
        return runCatching {
            when (type) {
                "photo" -> request.context.getString(R.string.text_permission_tip_cache_value)
                "camera" -> request.context.getString(R.string.text_permission_tip_photo_value)
                "microphone" -> request.context.getString(R.string.text_permission_tip_microphone_value)
                "location" -> request.context.getString(R.string.text_permission_tip_location_value)
                else -> ""
            }
        }.getOrDefault("")
    }

    /**
     * Matches any top activity whose package-relative class name contains "MainActivity"; when
     * there is no top activity, it returns false.
     */
    private fun isMainActivityOnTop(): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        return topActivity?.localClassName?.contains("MainActivity") == true
    }
}
