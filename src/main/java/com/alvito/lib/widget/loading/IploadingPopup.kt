/*
 * Center popup that only supplies the chrysanthemum loading layout; CenterPopupView handles how it
 * is shown.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import com.alvito.lib.widget.R
import com.lxj.xpopup.core.CenterPopupView

class IploadingPopup(ctx: Context) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.widget_chrysanthemum_loading_popup
    }
}
