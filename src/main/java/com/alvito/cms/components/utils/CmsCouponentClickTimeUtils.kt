package com.alvito.cms.components.utils

import android.view.View
import java.util.WeakHashMap

/**
 * Click debouncing for the CMS components: the time of each view's last accepted click, kept as
 * long as the view lives.
 */
object CmsCouponentClickTimeUtils {

    private val lastClicks = WeakHashMap<View, Long>()

    fun getLastClickTime(view: View): Long = lastClicks[view] ?: 0L

    fun setLastClickTime(view: View, time: Long) {
        lastClicks[view] = time
    }

    /** Runs block for a click unless the previous accepted click was less than time ms ago. */
    fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - getLastClickTime(this) > time) {
                setLastClickTime(this, now)
                @Suppress("UNCHECKED_CAST")
                block(it as T)
            }
        }
    }
}

/** The time of this view's last accepted click, kept by CmsCouponentClickTimeUtils. */
var View.lastClickTime: Long
    get() = CmsCouponentClickTimeUtils.getLastClickTime(this)
    set(value) = CmsCouponentClickTimeUtils.setLastClickTime(this, value)
