/*
 * Shows a centred confirm/cancel dialog whose title, button labels, outside-touch setting and
 * callback are collected by the nested Builder. Builder.show wraps the builder itself in the
 * popup, so the popup reads the builder's fields when XPopup calls onCreate. onCreate fills in the
 * texts and then wires the click listeners. Each click first notifies the optional callback and
 * then dismisses the popup, and the close icon behaves like cancel.
 */
package com.alvito.baifude.mod.multitabmall.popup

import android.content.Context
import android.widget.TextView
import com.alvito.baifude.mod.multitabmall.R
import com.github.easyview.EasyImageView
import com.github.easyview.EasyTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class UrBanBubbleOptimizationPopup(val builder: Builder) :
    CenterPopupView(builder.ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_urban_bubble_optimization_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<EasyTextView>(R.id.tv_confirm).text = builder.txtConfirm
        findViewById<EasyTextView>(R.id.tv_cancel).text = builder.txtCancel
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // With a null callback nothing is notified, but the popup is still dismissed.
            builder.callback?.cancel(this)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            builder.callback?.confirm(this)
            dismiss()
        }
        findViewById<EasyImageView>(R.id.easy_iv_close).setOnClickListener {
            builder.callback?.cancel(this)
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null
        internal var callback: Callback? = null
        /**
         * Defaults to false, so taps outside keep the dialog open unless setTouchOutside changes
         * it.
         */
        internal var touchOutside: Boolean? = false

        /**
         * Each setter returns this, so calls can be chained before show.
         */
        fun setTitle(content: String?): Builder {
            txtTitle = content
            return this
        }

        fun setConfirm(content: String?): Builder {
            txtConfirm = content
            return this
        }

        fun setCancel(content: String?): Builder {
            txtCancel = content
            return this
        }

        fun setCallback(call: Callback?): Builder {
            callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): Builder {
            this.touchOutside = touchOutside
            return this
        }

        /**
         * Returns the same popup that was handed to XPopup, so callers can keep a reference to it.
         */
        fun show(): CenterPopupView {
            val popup = UrBanBubbleOptimizationPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    interface Callback {
        fun confirm(dialog: CenterPopupView)

        fun cancel(dialog: CenterPopupView)
    }
}
