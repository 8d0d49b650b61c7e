/*
 * Centred popup that inflates its layout and, when tv_go_setting is tapped, first runs the
 * caller's Callback.onCall and then dismisses itself.
 */
package com.alvito.baifu.mod.citypicker.ui

import android.content.Context
import android.widget.TextView
import com.alvito.baifu.mod.citypicker.R
import com.lxj.xpopup.core.CenterPopupView

class OpenDetailSettingPopup(ctx: Context, val call: Callback) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.citypicker_open_detail_setting_popup
    }

    interface Callback {
        fun onCall()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_go_setting).setOnClickListener {
            call.onCall()
            dismiss()
        }
    }
}
