package com.alvito.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A dotted divider: round points evenly spaced along the view's longer side, centred across the
 * shorter one. Its length follows the layout params the owner sets.
 */
class PointDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E5E5E5")
        style = Paint.Style.FILL
    }
    private val radius = dp(1.5f)
    private val gap = dp(3f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val horizontal = width >= height
        val length = (if (horizontal) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom).toFloat()
        val step = radius * 2 + gap
        if (length < radius * 2) return
        val count = ((length + gap) / step).toInt()
        // Centre the row of points so the spare length is split between both ends.
        val start = (length - (count * step - gap)) / 2 + radius
        for (i in 0 until count) {
            val along = start + i * step
            if (horizontal) {
                canvas.drawCircle(paddingLeft + along, height / 2f, radius, paint)
            } else {
                canvas.drawCircle(width / 2f, paddingTop + along, radius, paint)
            }
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
