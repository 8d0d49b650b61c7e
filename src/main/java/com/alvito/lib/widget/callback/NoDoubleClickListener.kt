/*
 * Abstract click listener that throttles clicks: every click goes to ViewClickInjector first, but
 * onNoDoubleClick runs only when more than 1000 ms have passed since the last accepted click.
 */
package com.alvito.lib.widget.callback

import android.view.View
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import java.util.Calendar

/**
 * des: 防止用户连续点击
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    // 上次点击的时间
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        ViewClickInjector.viewOnClick(this, v)
        val currentTime = Calendar.getInstance().timeInMillis
        // Rejected clicks leave lastClickTime unchanged, so if a click is accepted at 5000 ms, a
        // click at 5600 is dropped and one at 6200 is accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    protected abstract fun onNoDoubleClick(v: View)

    companion object {

        /**
         * 两次有效点击的最小间隔(毫秒)
         */
        private const val MIN_CLICK_DELAY_TIME = 1000
    }
}
