/*
 * A centered popup that only shows its layout and closes itself when the back text is tapped; it
 * reports nothing back to the caller.
 */
package com.alvito.baifude.lib.webcore.ui.popup

import android.content.Context
import android.widget.TextView

import com.alvito.baifude.lib.webcore.R
import com.lxj.xpopup.core.CenterPopupView

/**
 *@description: 阻止用户点评
 */
class InterceptDianPingPopup(ctx: Context) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.webcore_intercept_dianping_popup
    }

    override fun onCreate() {
        super.onCreate()
        val tvBack = findViewById<TextView>(R.id.tv_back)
        tvBack.setOnClickListener {
            dismiss()
        }
    }

}
