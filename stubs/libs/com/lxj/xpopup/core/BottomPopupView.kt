// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose content spans the
// screen width at the bottom edge, capped by getMaxHeight().
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
