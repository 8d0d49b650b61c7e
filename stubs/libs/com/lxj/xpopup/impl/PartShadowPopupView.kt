// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): a full-width popup that opens
// just below the builder's atView; only the area below the anchor is shaded.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView

open class PartShadowPopupView(context: Context) : BasePopupView(context) {

    private val shadowPaint = Paint().apply { color = 0x7F000000 }
    private var shadowTop = 0

    override fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)

    override fun applyShadow() {
        setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        shadowTop = anchorPosition()?.get(1)?.coerceAtLeast(0) ?: 0
        (contentFrame.layoutParams as LayoutParams).topMargin = shadowTop
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.drawRect(0f, shadowTop.toFloat(), width.toFloat(), height.toFloat(), shadowPaint)
        }
        super.dispatchDraw(canvas)
    }
}
