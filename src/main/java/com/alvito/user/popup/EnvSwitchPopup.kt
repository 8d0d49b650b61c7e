/*
 * Shows a centred popup with four environment choices; tapping one hands the matching EnvType to
 * the Callback and then closes the popup. The listeners are attached in onCreate, after the layout
 * from getImplLayoutId is inflated, so the views they look up already exist.
 */
package com.alvito.user.popup

import android.content.Context
import android.widget.TextView
import com.alvito.baifude.mod.global.environment.EnvType
import com.alvito.user.R
import com.lxj.xpopup.core.CenterPopupView

class EnvSwitchPopup(ctx: Context, val callback: Callback) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.user_env_switch_popup
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_dev).setOnClickListener {
            callback.onEnvClick(EnvType.DEV)
            dismiss()
        }
        // The tv_test row reports EnvType.DEBUG; each row passes its own constant to the callback
        // before it dismisses.
        findViewById<TextView>(R.id.tv_test).setOnClickListener {
            callback.onEnvClick(EnvType.DEBUG)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_stage).setOnClickListener {
            callback.onEnvClick(EnvType.STAGE)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_release).setOnClickListener {
            callback.onEnvClick(EnvType.RELEASE)
            dismiss()
        }
    }

    fun interface Callback {
        fun onEnvClick(env: EnvType)
    }

}
