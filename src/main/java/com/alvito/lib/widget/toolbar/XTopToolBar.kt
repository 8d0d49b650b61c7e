/*
 * Builds a title bar entirely in code: a 44 dp back-arrow button at the start and a bold 17 sp
 * title centred in the parent, kept clear of the button by equal side margins. The arrow is a
 * private drawable stroked on a canvas, not a resource. Both views are exposed directly, and
 * Builder collects a click listener and a title, then writes them to the bar in one step.
 */
package com.alvito.lib.widget.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Title bar: a back arrow on the left and a centred, single-line title. The views are built in
 * code; a layout may give the initial title with android:title. Screens configure it through
 * [Builder].
 */
class XTopToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val imgLeft: ImageView
    val tvCenterTitle: TextView

    init {
        // Keeps the bar at least as tall as the 44 dp button.
        minimumHeight = dp(44f)
        imgLeft = ImageView(context).apply {
            id = View.generateViewId()
            // The stroke width is 2 dp converted to pixels, so the arrow thickness follows the
            // screen density.
            setImageDrawable(BackArrowDrawable(Color.parseColor("#333333"), dp(2f).toFloat()))
            // 12 dp on each side of the 44 dp button leaves a 20 dp square for the arrow, which
            // FIT_CENTER scales into.
            val pad = dp(12f)
            setPadding(pad, pad, pad, pad)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        addView(imgLeft, LayoutParams(dp(44f), dp(44f)).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
            marginStart = dp(4f)
        })
        tvCenterTitle = TextView(context).apply {
            id = View.generateViewId()
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(tvCenterTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
            // Equal 56 dp margins clear the 4 dp inset plus the 44 dp button on both sides and
            // keep the title centred; long titles end in an ellipsis.
            marginStart = dp(56f)
            marginEnd = dp(56f)
        })
        if (attrs != null) {
            // Only android:title is requested, so index 0 of the result is that attribute; a
            // missing title leaves the text empty.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
            a.getText(0)?.let { tvCenterTitle.text = it }
            a.recycle()
        }
    }

    fun setCenterTitle(title: CharSequence?) {
        tvCenterTitle.text = title
    }

    fun setImgLeftClick(listener: OnClickListener?) {
        imgLeft.setOnClickListener(listener)
    }

    /**
     * toInt truncates: 44 dp at density 2.75 gives 121 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /**
     * Collects the settings and applies them to the bar in [applys]; a null bar takes nothing. A
     * title that was never set leaves the bar's current title.
     */
    class Builder(private val toolBar: XTopToolBar?) {
        private var leftClick: OnClickListener? = null
        private var centerTitle: CharSequence? = null
        // Separates an explicit null title, which clears the text, from no call at all, which
        // keeps the current one.
        private var titleSet = false

        fun setImgLeftClick(listener: OnClickListener?): Builder {
            leftClick = listener
            return this
        }

        fun setCenterTitle(title: CharSequence?): Builder {
            centerTitle = title
            titleSet = true
            return this
        }

        fun applys(): XTopToolBar? {
            val bar = toolBar ?: return null
            // A null listener is skipped, so the builder cannot remove an existing click listener.
            if (leftClick != null) bar.setImgLeftClick(leftClick)
            if (titleSet) bar.setCenterTitle(centerTitle)
            return bar
        }
    }

    /**
     * A left-pointing chevron stroked in one colour.
     */
    private class BackArrowDrawable(color: Int, strokeWidth: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = strokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Uses the shorter side so the arrow keeps its shape in non-square bounds.
            val size = minOf(b.width(), b.height()).toFloat()
            val cx = b.exactCenterX()
            val cy = b.exactCenterY()
            // For a 60 px square, half is 24: the stroke runs from (cx+12, cy-24) to the tip at
            // (cx-12, cy) and back to (cx+12, cy+24).
            val half = size * 0.4f
            path.reset()
            path.moveTo(cx + half / 2, cy - half)
            path.lineTo(cx - half / 2, cy)
            path.lineTo(cx + half / 2, cy + half)
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Translucent because only the stroke is painted and the rest of the bounds stays clear.
         */
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * A 48 px intrinsic size; inside the toolbar the ImageView sets the real bounds.
         */
        override fun getIntrinsicWidth(): Int = 48

        override fun getIntrinsicHeight(): Int = 48
    }
}
