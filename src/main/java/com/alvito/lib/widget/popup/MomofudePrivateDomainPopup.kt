/*
 * Fixed-content center popup whose nested Builder holds only a Callback and an outside-touch flag;
 * show() builds it and displays it through XPopup. The layout supplies all text, and only the
 * confirm button reaches the callback, which runs before dismissal.
 */
package com.alvito.lib.widget.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class MomofudePrivateDomainPopup(val builder: Builder) :
    CenterPopupView(builder.ctx) {
    interface Callback {
        fun confirm(popup: CenterPopupView)
        fun cancel(popup: CenterPopupView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_private_domain_traffic_popup
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        // Cancel and the close icon both just dismiss, without notifying the callback.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            builder.callback?.confirm(this)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        /**
         * Defaults to false, so tapping outside the dialog leaves it open.
         */
        internal var touchOutside: Boolean? = false
        internal var callback: Callback? = null

        fun setCallback(call: Callback?): Builder {
            this.callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): Builder {
            this.touchOutside = touchOutside
            return this
        }

        /**
         * Returns the shown popup so the caller can dismiss it later.
         */
        fun show(): CenterPopupView {
            val popup = MomofudePrivateDomainPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup
        }
    }

}
