// Stand-in for DslTabLayout's tab indicator (com.angcyo.tablayout): the bar drawn under the selected
// tab, from indicatorDrawable (tinted by indicatorColor once set) or a plain bar in indicatorColor.
// Nothing is drawn until one of the two is set.
package com.angcyo.tablayout

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.drawable.DrawableCompat

open class DslTabIndicator(private val tabLayout: DslTabLayout) {

    private var colorSet = false

    var indicatorDrawable: Drawable? = null
        set(value) {
            field = value?.let { tint(it) }
            tabLayout.invalidate()
        }

    var indicatorColor: Int = 0
        set(value) {
            field = value
            colorSet = true
            indicatorDrawable?.let { indicatorDrawable = it }
            tabLayout.invalidate()
        }

    private fun tint(drawable: Drawable): Drawable {
        if (!colorSet) return drawable
        val d = drawable.mutate()
        if (d is GradientDrawable) {
            d.setColor(indicatorColor)
            return d
        }
        return DrawableCompat.wrap(d).also { DrawableCompat.setTint(it, indicatorColor) }
    }

    /** Draws the bar centred under the span [left, right) at the bottom of [bottom]. */
    internal fun draw(canvas: Canvas, left: Float, right: Float, bottom: Int) {
        val drawable = indicatorDrawable ?: if (colorSet) {
            GradientDrawable().apply { setColor(indicatorColor) }
        } else {
            return
        }
        val density = tabLayout.resources.displayMetrics.density
        val spanWidth = right - left
        val width = drawable.intrinsicWidth.takeIf { it > 0 }?.toFloat() ?: spanWidth
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: (2 * density).toInt()
        val l = (left + (spanWidth - width) / 2).toInt()
        drawable.setBounds(l, bottom - height, l + width.toInt(), bottom)
        drawable.draw(canvas)
    }
}
