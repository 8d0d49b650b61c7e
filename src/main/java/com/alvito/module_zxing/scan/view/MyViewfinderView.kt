/*
 * Draws the scan overlay from its own size: onDraw recomputes a centred square from frameScale,
 * paints the mask around it, the stroked frame and a scan line, then schedules a redraw of only
 * the frame area, which keeps the line moving. setFrame and setScanColor change these inputs and
 * invalidate.
 */
package com.alvito.module_zxing.scan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * 取景框：扫描框外半透明遮罩，扫描框四角描边（颜色见 setScanColor），框内一条上下移动的扫描线。
 * 扫描框为居中正方形，边长占短边的 frameScale；全屏识别时不画框。
 */
class MyViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 4 dp converted to pixels for the screen density.
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val frame = Rect()
    private var frameScale = 0.7f
    private var fullScreen = false
    private var lineOffset = 0

    init {
        framePaint.color = Color.parseColor("#22CE6B")
    }

    fun setScanColor(color: String) {
        framePaint.color = Color.parseColor(color)
        invalidate()
    }

    fun setFrame(scale: Float, fullScreenScan: Boolean) {
        frameScale = scale
        fullScreen = fullScreenScan
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Full-screen mode draws nothing and schedules no redraw, so the animation stops too.
        if (fullScreen || width == 0 || height == 0) return
        // For a 1080x1920 view at 0.7, side is 756, left 162 and top 582.
        val side = (minOf(width, height) * frameScale).toInt()
        val left = (width - side) / 2
        val top = (height - side) / 2
        frame.set(left, top, left + side, top + side)
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(frame, framePaint)
        val y = frame.top + lineOffset
        canvas.drawLine(frame.left.toFloat(), y.toFloat(), frame.right.toFloat(), y.toFloat(), framePaint)
        // The line moves 6 px per draw and wraps to the top at side; coerceAtLeast keeps the
        // modulus non-zero when side is 0.
        lineOffset = (lineOffset + 6) % side.coerceAtLeast(1)
        postInvalidateDelayed(30, frame.left, frame.top, frame.right, frame.bottom)
    }
}
