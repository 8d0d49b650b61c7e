/*
 * Shows Toasty info toasts and drops repeats. A message that differs from the last shown one
 * appears at once, while the same message appears again only after more than TOAST_DURATION
 * milliseconds. Both show overloads share the same last-message and last-time state, so a repeat
 * is suppressed whichever overload makes the call. Each toast is passed to the GrowingIO
 * WindowShowInjector before show() is called.
 */
package com.alvito.common.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.alvito.common.R
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import es.dmoral.toasty.Toasty
import kotlin.jvm.JvmStatic

/**
 * 自定义Toast，避免重复弹出
 */
object ToastUtil {
    /** 显示消息  */
    private var curShowMsg: String? = null

    /** 上一次显示内容及时间  */
    private var lastShowMsg: String? = null
    /**
     * This is updated only when a toast is actually shown, so suppressed calls do not extend the
     * quiet window.
     */
    private var lastShowTime: Long = 0

    /** 弹出吐司间隔  */
    private const val TOAST_DURATION = 3000

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        if (TextUtils.isEmpty(msg) || context == null) return
        curShowMsg = msg.toString()
        val currentTimeMillis = System.currentTimeMillis()
        if (!TextUtils.equals(curShowMsg, lastShowMsg)) {
            val groupToast = Toasty.info(
                context, msg.toString(), R.color.col_999999, Toast.LENGTH_SHORT, false
            )
            WindowShowInjector.toastShow(groupToast)
            groupToast.show()
            lastShowTime = currentTimeMillis
            lastShowMsg = curShowMsg
        } else {
            // If the same text was shown at 0 ms, a call at 2000 ms is dropped and a call at 3500
            // ms shows, because 3500 - 0 > 3000.
            if (currentTimeMillis - lastShowTime > TOAST_DURATION) {
                val toast = Toasty.info(
                    context, msg.toString(), R.color.col_999999, Toast.LENGTH_SHORT, false
                )
                WindowShowInjector.toastShow(toast)
                toast.show()
                lastShowTime = currentTimeMillis
                lastShowMsg = curShowMsg
            }
        }
    }

    @JvmStatic
    fun show(context: Context?, msg: String?, duration: Int) {
        if (TextUtils.isEmpty(msg) || context == null) return
        curShowMsg = msg.toString()
        val currentTimeMillis = System.currentTimeMillis()
        if (!TextUtils.equals(curShowMsg, lastShowMsg)) {
            val groupToast = Toasty.info(
                context, msg.toString(), R.color.col_999999, duration, false
            )
            WindowShowInjector.toastShow(groupToast)
            groupToast.show()
            lastShowTime = currentTimeMillis
            lastShowMsg = curShowMsg
        } else {
            if (currentTimeMillis - lastShowTime > TOAST_DURATION) {
                val toast = Toasty.info(
                    context, msg.toString(), R.color.col_999999, duration, false
                )
                WindowShowInjector.toastShow(toast)
                toast.show()
                lastShowTime = currentTimeMillis
                lastShowMsg = curShowMsg
            }
        }
    }
}
