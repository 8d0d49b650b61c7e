/*
 * Builds a rectangular linear gradient drawable from two color strings and a direction, and
 * returns null when either string cannot be parsed.
 */
package com.alvito.main.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * 生成渐变背景
 * formColor,toColor渐变效果
 */
object GradientDrawableUtils {

    fun generateGradientDrawable(formColor:String,
                                 toColor:String,
                                 gradientOrientation: GradientDrawable.Orientation): GradientDrawable? {
        try {
            /*设置渐变方向*/
            var gd: GradientDrawable? = null
            // Color.parseColor throws for an unrecognized string, such as one missing its '#', and
            // the catch turns that into null.
            val colors = intArrayOf(
                Color.parseColor(formColor),
                Color.parseColor(toColor)
            )
            gd = GradientDrawable()
            gd.setShape(GradientDrawable.RECTANGLE)
            gd.setColors(colors) //添加颜色组
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT)
            // formColor is drawn at the start edge of this orientation and toColor at the end
            // edge.
            gd.setOrientation(gradientOrientation)
            return gd
        }catch (e:Exception) {
           return null
        }
    }
}
