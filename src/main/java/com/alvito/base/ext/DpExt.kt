package com.alvito.base.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to pixels with the system display metrics, e.g. 90f.dp is 180f at density 2.
 */
val Float.dp: Float
    @JvmName("floatDp") get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

val Int.dp: Float
    @JvmName("intDp") get() = this.toFloat().dp
