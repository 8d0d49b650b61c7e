// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): screen measurements for popup sizes.
package com.lxj.xpopup.util

import android.content.Context
import android.content.res.Resources

object XPopupUtils {

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
