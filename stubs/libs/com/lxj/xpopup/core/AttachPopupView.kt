// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup whose content hangs below
// the builder's atView, starting at the anchor's left edge (or centred on screen with
// isCenterHorizontal).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams {
        val horizontal = if (popupInfo.isCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or horizontal)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        anchorPosition()?.let { (left, bottom) ->
            val params = contentFrame.layoutParams as LayoutParams
            params.topMargin = bottom.coerceAtLeast(0)
            params.leftMargin = if (popupInfo.isCenterHorizontal) 0 else left.coerceAtLeast(0)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
