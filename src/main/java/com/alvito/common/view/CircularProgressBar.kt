/*
 * Draws a progress ring inside the view's padded bounds: setProgress clamps the value and requests
 * a redraw, and onDraw paints the track, then the arc on top.
 */
package com.alvito.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring round the floating play button: a thin track with an arc over it showing how far the
 * current sound has played, in percent (0 to 100).
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = 2f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = Color.parseColor("#33000000")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF5A00")
    }
    private val oval = RectF()

    var progress: Float = 0f
        private set

    fun setProgress(value: Float) {
        // NaN gives 0 and out-of-range values are clamped, e.g. 150 gives 100 and -5 gives 0.
        progress = if (value.isNaN()) 0f else value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by half the stroke because strokes are centred on the path; without it
        // the ring's outer edge would be clipped.
        val half = strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawOval(oval, trackPaint)
        // Starts at 12 o'clock (-90°) and sweeps clockwise, e.g. progress 25 sweeps 90°.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
