/*
 * Turns ResponseX replies into data or a BusinessCodeException, and publishes each outcome as a
 * NetActionState on mNetState. Each handler compares the response code with the codes it accepts.
 * On success it sets SuccessState and returns the response or its data. On failure it builds a
 * BusinessCodeException, gets a localized message from catchException, sets ErrorState and throws.
 * catchException maps exception types to positions in the two text lists. Business codes that mean
 * a lost session trigger reLogin and yield an empty message, so no toast appears.
 */
package com.alvito.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.nethard.exception.BusinessCodeException
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException

open class XViewModel : ViewModel() {

    /**
     * Written through value, so every handler here must run on the main thread; LiveData's
     * setValue rejects calls from other threads.
     */
    val mNetState = MutableLiveData<NetActionState>()
    /**
     * Index-aligned with toastTextEN: getText takes the same position from either list, so both
     * need seven entries in matching order.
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
    fun <T> skipHandle(res: ResponseX<T>?): ResponseX<T>? {
        // A null res also fails here, because null?.code is null and so differs from "0". Only
        // code "0" counts as success in this handler, and it sets the success flag.
        if (res?.code != "0") {
            val e = BusinessCodeException(
                res?.code,
                res?.errMsg ?: null
            )
            val errorMessage = catchException(e)
            mNetState.value = ErrorState(errorMessage)
            throw e
        }
        mNetState.value = SuccessState
        res?.success = true
        return res
    }

    /**
     * 判断服务器是否返回成功信息，返回成功则只返回第二层
     * @param res 网络请求
     * @return T
     */
    fun <T> handle(res: ResponseX<T>?): T? {
        // Accepts three success codes: "0", "DSG000000" and HttpStatusCode.CODE_00's code.
        // Example: code "DSG000000" sets SuccessState and returns res.data.
        if (res?.code != "0" && res?.code != "DSG000000" && res?.code != HttpStatusCode.CODE_00.code) {
            // Falls back to message when errMsg is null or empty. Example: errMsg "" and message
            // "busy" gives "busy".
            val errMsg = if (res?.errMsg.isNullOrEmpty()) res?.message else res?.errMsg
            val e = BusinessCodeException(res?.code ?: null, errMsg)
            val errorMessage = catchException(e)
            mNetState.value = ErrorState(errorMessage)
            throw e
        }
        mNetState.value = SuccessState
        return res?.data
    }

    /**
     * 常规判断服务器是否返回成功信息
     *          成功则返回第一层
     *			失败则标记为不成功；响应为空时按 showToast 弹出 Toast 提示错误信息并抛出异常
     * @param res 网络请求
     * @return ResponseX<T>?
     */
    fun <T> toastResultHandle(res: ResponseX<T>?, showToast: Boolean = true): ResponseX<T>?{
        if (res?.code == "0" || res?.code == HttpStatusCode.CODE_00.code) {
            mNetState.value = SuccessState
            res?.success = true
        } else {
            // Only a missing response throws. A non-null response with another code is returned
            // with success = false and mNetState unchanged, so callers must check success.
            if (res == null) {
                val exception = BusinessCodeException(null, null)
                showErrorToast(exception, showToast)
                throw exception
            } else {
                res.success = false
            }
        }
        return res
    }

    /**
     * toast显示错误信息
     * 常规判断服务器是否返回成功信息，返回
     *          成功则只返回第二层
     *			失败则 showToast 弹出 Toast 提示错误信息
     * @param res 网络请求
     * @return T?
     */
    fun <T> toastHandle(res: ResponseX<T>?, showToast: Boolean = true): T? {
        // On failure, showErrorToast still sets ErrorState when showToast is false; only the toast
        // is skipped before the exception is rethrown.
        if (res?.code != "0" && res?.code != HttpStatusCode.CODE_00.code) {
            val errMsg = if (res?.errMsg.isNullOrEmpty()) res?.message else res?.errMsg
            val e = BusinessCodeException(res?.code, errMsg)
            showErrorToast(e, showToast)
            throw e
        }
        mNetState.value = SuccessState
        res?.success = true
        return res?.data
    }

    /**
     * 记录错误状态，并按需 toast 显示错误信息
     * @param e 异常
     * @param showToast 是否显示toast
     */
    fun showErrorToast(e: Throwable, showToast: Boolean = true) {
        val errorMessage = catchException(e)
        mNetState.value = ErrorState(errorMessage)
        // An empty message, which businessError returns after a re-login, suppresses the toast.
        if (!errorMessage.isNullOrEmpty() && showToast) {
            ToastUtil.show(Utils.getApp(), errorMessage)
        }
    }


    /**
     * 捕获异常
     * @param e 异常
     * @return String 异常信息
     */
    private fun catchException(e: Throwable?): String? {
        // The first matching branch wins, so put subclasses before their supertypes. Example:
        // UnknownHostException and ConnectException both give index 2, the network error text.
        return when (e) {
            is ParseException -> {
                getText(0)
            }

            is JsonParseException -> {
                getText(0)
            }

            is ClassCastException -> {
                getText(1)
            }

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

            is ClassCastException -> {
                getText(5)
            }

            is BusinessCodeException -> {
                businessError(e)
            }

            else -> {
                getText(6)
            }
        }
    }

    private fun businessError(res: BusinessCodeException): String? {
        // Codes "99", "101002" and CODE_01000 end the session and return "", so no toast follows
        // the redirect.
        return when {
            (TextUtils.equals(res.code, "99") ||
                    TextUtils.equals(res.code, "101002") ||
                    TextUtils.equals(res.code, HttpStatusCode.CODE_01000.code))
            -> {
                reLogin()
                ""
            }

            TextUtils.equals(
                res.code,
                "-1"
            ) -> {
                // For code "-1", re-login happens only when the exception message contains
                // "AccessDomain"; any other "-1" message is returned for display.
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
     * Logs out, clears member info, opens the login index page with "otherPhone", then finishes
     * the other pages, in that order.
     */
    private fun reLogin() {
        UserManager.manager.logOut(null, true)
        MemberInfoManager.clearAllInfo()
        StartPageUtils.startLoginIndexPage(null, null, "otherPhone")
        StartPageUtils.finishExceptLoginIndexPage()
    }

    private fun getText(pos: Int): String {
        // The language is checked on every call, so a runtime language switch affects the next
        // message.
        return if (LanguageUtil.isEN()) toastTextEN[pos] else toastTextZH[pos]
    }
}
