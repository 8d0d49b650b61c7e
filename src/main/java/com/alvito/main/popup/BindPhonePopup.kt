/*
 * Popup asking the user to bind a phone: its button opens the page started by
 * StartPageUtils.startLoginNoMobileFetchCodePage and closes the popup, and every dismissal is
 * reported through DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.TextView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.R
import com.lxj.xpopup.core.CenterPopupView

class BindPhonePopup(ctx: Context, param: DismissCallBack) : CenterPopupView(ctx) {
    private val dismissCallBack = param


    override fun getImplLayoutId(): Int {
        return R.layout.main_bind_phone_popup
    }

    override fun onCreate() {
        super.onCreate()
        val tvBind = findViewById<TextView>(R.id.tv_bind)
        tvBind.setOnClickListener {
            StartPageUtils.startLoginNoMobileFetchCodePage(context)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallBack.dismiss()
    }



    /**
     * Being a fun interface, it lets callers pass a Kotlin lambda instead of an object expression.
     */
    fun interface DismissCallBack{
        fun dismiss()
    }


}
