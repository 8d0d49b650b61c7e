package com.alvito.cms.components.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a label: a rounded rectangle in bgColor behind the text drawn in textColor,
 * with a little padding either side. Used for the presale and channel labels before goods names.
 */
open class CmsRoundBackgroundColorSpanView(
    private val bgColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    protected open val horizontalPadding = 8f

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (paint.measureText(text, start, end) + horizontalPadding * 2 + horizontalPadding).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        if (text == null) return
        val originalColor = paint.color
        val width = paint.measureText(text, start, end) + horizontalPadding * 2
        val metrics = paint.fontMetrics
        val rect = RectF(x, y + metrics.ascent, x + width, y + metrics.descent)
        val radius = rect.height() / 4
        paint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
        paint.color = originalColor
    }
}
