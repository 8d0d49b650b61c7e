// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup.core): a popup whose content sits at the
// top of the screen, at the start edge or centred when the builder asks for isCenterHorizontal.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class PositionPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams {
        val horizontal = if (popupInfo.isCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or horizontal)
    }
}
