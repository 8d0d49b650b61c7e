/*
 * A centered dialog that a touch outside cannot close. Its confirm button opens this app's details
 * settings screen, and cancel and close only dismiss it. show() drops calls that come too soon
 * after the last shown dialog.
 */
package com.alvito.baifude.lib.maplocation

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.alvito.baifude.R
import com.blankj.utilcode.util.PermissionUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class OpenLocationSystemSettingPopup(
    val ctx: Context
) : CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int = R.layout.maplocation_open_system_setting_popup

    companion object {
        /**
         * Time in milliseconds of the last accepted show call, shared by all instances.
         */
        private var lastTime: Long = 0
        fun show(ctx: Context) {
            // Calls within 1000 ms are ignored: shown at 5000, a call at 5600 is dropped and one
            // at 6100 shows.
            if (System.currentTimeMillis() - lastTime < 1000) {
                return
            }
            lastTime = System.currentTimeMillis()
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(false)
                .asCustom(OpenLocationSystemSettingPopup(ctx)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener {
                // Each click is first passed to ViewClickInjector, then handled.
                ViewClickInjector.viewOnClick(null, it);
                dismiss()
            }
        findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                ViewClickInjector.viewOnClick(null, it);
                // The app's details settings screen opens first, then the dialog closes.
                PermissionUtils.launchAppDetailsSettings()
                dismiss()
            }
        findViewById<ImageView>(R.id.iv_close_dialog)
            .setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                dismiss()
            }
    }
}
