package com.alvito.common.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to pixels with the system display metrics, e.g. 12.dp is 24f at density 2.
 */
val Float.dp: Float
    @JvmName("floatDp") get() = getDp(this)

val Int.dp: Float
    @JvmName("intDp") get() = getDp(this.toFloat())

fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

@JvmName("floatGetDp")
fun Float.getDp(): Float = getDp(this)

@JvmName("intGetDp")
fun Int.getDp(): Float = getDp(this.toFloat())
