/*
 * Checks ResponseX codes and turns failures into a BusinessCodeException for an MVI-style view
 * model, without publishing any state. The result handlers only accept a response or throw.
 * Callers pass caught throwables to showErrorToast or handleException, which use catchException to
 * map network, TLS, business and cancellation errors to localized text. Session codes trigger
 * re-login along the way. Both entry points swallow any exception raised while handling.
 */
package com.alvito.common.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.exception.BusinessCodeException
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException

abstract class YViewModel<STATE, EFFECT, EVENT> : com.alvito.bfd.lib.mvi.vm.XViewModel<STATE, EFFECT, EVENT>() {


    /**
     * Index-aligned with toastTextEN, because getText reads the same position from whichever list
     * matches the language.
     */
    val toastTextZH = listOf(
        "解析错误",
        "类型转换错误",
        "网络异常，请稍后重试",
        "连接超时",
        "证书验证失败",
        "类型转换错误",
        "未知错误"
    )

    val toastTextEN = listOf(
        "Parsing error",
        "Type conversion error",
        "Net error",
        "Timed out",
        "Certificate verification failed",
        "Type conversion error",
        "Unknown error"
    )

    /**
     * 判断服务器是否返回成功信息，返回成功则只返回第一层
     * @param res 网络请求
     * @return ResponseX<T>
     */
    fun <T> skipResultHandle(res: ResponseX<T>?): ResponseX<T>? {
        // Accepts "0" or "BFF000000" and marks the response successful. A null res throws with a
        // null code.
        if (res?.code != "0" && res?.code != "BFF000000") {
            val errMsg =  if (res?.errMsg.isNullOrEmpty()) res?.message else res?.errMsg
            throw BusinessCodeException(res?.code ?: null, errMsg)
        }
        res?.success = true
        return res
    }

    /**
     * 判断服务器是否返回成功信息，返回成功则只返回第二层
     * @param res 网络请求
     * @return T
     */
    fun <T> resultHandle(res: ResponseX<T>?): T? {
        // Also accepts "DSG000000" and returns only data; it sets no success flag.
        if (res?.code != "0" && res?.code != "BFF000000" && res?.code != "DSG000000") {
            val errMsg =  if (res?.errMsg.isNullOrEmpty()) res?.message else res?.errMsg
            throw BusinessCodeException(res?.code ?: null, errMsg)
        }
        return res?.data
    }

    /**
     * 按需 toast 显示异常对应的错误信息
     * @param e 异常
     * @param showToast 是否显示toast
     */
    fun showErrorToast(e: Throwable, showToast: Boolean = true) {
        // Any Exception thrown while mapping or showing the message, including one from reLogin,
        // is caught and dropped.
        try {
            val errorMessage = catchException(e)
            if (errorMessage?.isNotEmpty() == true && showToast) {
                ToastUtil.show(Utils.getApp(), errorMessage)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * 处理异常，不显示toast
     * @param e 异常
     */
    fun handleException(e: Throwable) {
        try {
            // Runs only for side effects: a session code still triggers reLogin, while the text is
            // discarded.
            catchException(e)
        } catch (e: java.lang.Exception) {

        }
    }

    private fun getText(pos: Int): String {
        return if (LanguageUtil.isEN()) toastTextEN[pos] else toastTextZH[pos]
    }

    /**
     * 捕获异常
     * @param e 异常
     * @return String 异常信息
     */
    private fun catchException(e: Throwable?): String? {
        // Has no parse or cast branches, so ParseException or ClassCastException falls to else and
        // gives index 6, unknown error. CancellationException, which coroutine cancellation
        // throws, maps to "" and shows no toast.
        return when (e) {
            is UnknownHostException -> {
                getText(2)
            }

            is ConnectException -> {
                getText(2)
            }

            is SocketTimeoutException -> {
                getText(3)
            }

            is ConnectTimeoutException -> {
                getText(3)
            }

            is SSLHandshakeException -> {
                getText(4)
            }

            is BusinessCodeException -> {
                businessError(e)
            }
            is CancellationException -> {
                ""
            }
            else -> {
                getText(6)
            }
        }
    }

    private fun businessError(res: BusinessCodeException): String? {
        // Same session rule: "99", "101002" or CODE_01000 log the user out and return "", which
        // suppresses the toast.
        return when {
            (TextUtils.equals(res.code, "99") ||
                    TextUtils.equals(res.code, "101002") ||
                    TextUtils.equals(
                        res.code,
                        HttpStatusCode.CODE_01000.code
                    ))
            -> {
                reLogin()
                ""
            }

            TextUtils.equals(
                res.code,
                "-1"
            ) -> {
                // A "-1" message containing "AccessDomain" also forces re-login; any other "-1"
                // message is shown.
                if (res.message?.contains("AccessDomain") == true) {
                    reLogin()
                    ""
                } else {
                    res.message
                }
            }

            else -> {
                res.message
            }
        }
    }

    /**
     * Logs out, clears member info, opens the login index page, then finishes the other pages.
     */
    private fun reLogin() {
        UserManager.manager.logOut(null, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(null, null, "otherPhone")
        StartPageUtils.finishExceptLoginIndexPage()
    }
}
