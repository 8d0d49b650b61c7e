package com.alvito.base.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
object DpUtils {

    /**
     * With no context the system display metrics are used.
     */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val density = context?.resources?.displayMetrics?.density
            ?: Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }
}
