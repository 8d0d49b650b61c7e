/*
 * Center popup showing the no-IP loading layout; when isTransparentBg is true, its loadingbg
 * background is set to transparent.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import android.graphics.Color
import com.alvito.lib.widget.R
import com.github.easyview.EasyRelativeLayout
import com.lxj.xpopup.core.CenterPopupView

class NoIpLoadingPopup(ctx: Context, var isTransparentBg: Boolean = false) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_noip_loading
    }

    override fun onCreate() {
        super.onCreate()
        // isTransparentBg is read only here in onCreate, so it must be set before the popup is
        // first created.
        if (isTransparentBg) {
            contentView.findViewById<EasyRelativeLayout>(R.id.loadingbg).setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
