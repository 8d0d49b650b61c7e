package com.alvito.lib.widget.signature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Handwriting board: the finger draws strokes on a bitmap of the size given to [init]. The board
 * keeps the area the strokes cover, so [buildAreaBitmap] can return either the whole board or
 * only the written part.
 */
class PaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH * context.resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var boardBitmap: Bitmap? = null
    private var boardCanvas: Canvas? = null
    private var boardWidth = 0
    private var boardHeight = 0
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    /** The area the strokes cover, in board pixels; empty while nothing is written. */
    private val strokeArea = RectF()
    private var hasStroke = false

    /**
     * Sets the board size in pixels. A given image path is drawn on the board as its starting
     * content (a signature written before).
     */
    fun init(width: Int, height: Int, path: String?) {
        boardWidth = max(1, width)
        boardHeight = max(1, height)
        boardBitmap = Bitmap.createBitmap(boardWidth, boardHeight, Bitmap.Config.ARGB_8888)
        boardCanvas = Canvas(boardBitmap!!)
        hasStroke = false
        strokeArea.setEmpty()
        if (!path.isNullOrEmpty()) {
            BitmapFactory.decodeFile(path)?.let {
                boardCanvas?.drawBitmap(it, null, Rect(0, 0, boardWidth, boardHeight), null)
                strokeArea.set(0f, 0f, boardWidth.toFloat(), boardHeight.toFloat())
                hasStroke = true
            }
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (boardWidth > 0 && boardHeight > 0) {
            setMeasuredDimension(
                resolveSize(boardWidth, widthMeasureSpec),
                resolveSize(boardHeight, heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        boardBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (boardCanvas == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
                addToArea(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Quadratic segments through the midpoints keep the stroke smooth.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
                addToArea(x, y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(x, y)
                addToArea(x, y)
                boardCanvas?.drawPath(path, paint)
                path.reset()
                hasStroke = true
            }
        }
        invalidate()
        return true
    }

    private fun addToArea(x: Float, y: Float) {
        val half = paint.strokeWidth / 2
        val left = max(0f, x - half)
        val top = max(0f, y - half)
        val right = min(boardWidth.toFloat(), x + half)
        val bottom = min(boardHeight.toFloat(), y + half)
        if (strokeArea.isEmpty) {
            strokeArea.set(left, top, right, bottom)
        } else {
            strokeArea.union(left, top, right, bottom)
        }
    }

    /** True while nothing has been written since [init] or [reset]. */
    fun isEmpty(): Boolean = !hasStroke

    /** Clears the board. */
    fun reset() {
        path.reset()
        boardBitmap?.eraseColor(Color.TRANSPARENT)
        strokeArea.setEmpty()
        hasStroke = false
        invalidate()
    }

    /**
     * The written board as a new bitmap: only the area the strokes cover when [isCrop], otherwise
     * the whole board. Null when nothing is written.
     */
    fun buildAreaBitmap(isCrop: Boolean): Bitmap? {
        val board = boardBitmap ?: return null
        if (!hasStroke) return null
        if (!isCrop) return Bitmap.createBitmap(board)
        val area = Rect()
        strokeArea.roundOut(area)
        if (!area.intersect(0, 0, board.width, board.height) || area.isEmpty) return null
        return Bitmap.createBitmap(board, area.left, area.top, area.width(), area.height())
    }

    companion object {
        private const val STROKE_WIDTH = 3f
    }
}
