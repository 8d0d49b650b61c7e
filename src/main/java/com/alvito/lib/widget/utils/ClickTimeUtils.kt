/*
 * Throttles repeated clicks. canClick uses one shared timestamp for all callers and returns true
 * at most once per second. The singleClick extensions instead keep each view's last accepted click
 * time in that view's tag, so views throttle independently. Checkable views bypass the interval so
 * toggles respond to every tap.
 */
package com.alvito.lib.widget.utils

import android.util.Log
import android.view.View
import android.widget.Checkable
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

object ClickTimeUtils {
    private var mClickTime: Long = 0
    fun canClick(): Boolean {
        // Example: if the last accepted call was at 5000 ms, a call at 5900 returns false and
        // keeps 5000, while one at 6001 returns true and stores 6001.
        if (System.currentTimeMillis() - mClickTime > 1000) {
            mClickTime = System.currentTimeMillis()
            Log.e("TAG-----","true")
            return true
        }

        Log.e("TAG-----","false")
        return false
    }

    inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewClickInjector.viewOnClick(this,v)
                
                val currentTime = System.currentTimeMillis()
                val lastClickTime = this@singleClick.lastClickTime
                // Only accepted clicks update the stored time, so a burst of rapid taps does not
                // push the window forward.
                if (currentTime - lastClickTime > time || this@singleClick is Checkable) {
                    this@singleClick.lastClickTime = currentTime
                    block(this@singleClick)
                }
            }
        })
    }

    /**
     * Reads and writes the same tag-stored time as the lambda form, so the interval holds even if
     * both forms are used on one view.
     */
    fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
        setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
        
            val currentTime = System.currentTimeMillis()
            val lastClickTime = this.lastClickTime
            if (currentTime - lastClickTime > time || this is Checkable) {
                this.lastClickTime = currentTime
                onClickListener.onClick(this)
            }
        }
    }

    /** 上次点击时间，保存在 view 的 tag 中*/
    var <T : View> T.lastClickTime: Long
        set(value) = setTag(1766613352, value)
        get() = getTag(1766613352) as? Long ?: 0
}
