/*
 * Shows a centered confirm/cancel dialog whose texts and click handling come from a Builder.
 * Callers chain setters on Builder, then call show(), which wraps the builder in a popup and hands
 * it to XPopup with the chosen outside-touch behaviour. Once the layout is inflated, onCreate
 * fills the views from the builder's fields and hides any title or button whose text is null or
 * empty. Each button click reports to the optional Callback first and then always dismisses the
 * popup.
 */
package com.alvito.common.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.alvito.common.R
import com.kproduce.roundcorners.RoundTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class BaseCommonPopup(val builder: Builder) : CenterPopupView(builder.ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.common_base_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    /**
     * A null or empty title or button text hides that view, so a dialog built with only setConfirm
     * shows one button. The content view is never hidden.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_title).visibility =
            if (builder.txtTitle.isNullOrEmpty()) GONE else VISIBLE
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent
        // Lets long content scroll inside its own text view instead of stretching the dialog.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<RoundTextView>(R.id.tv_confirm).text = builder.txtConfirm
        findViewById<TextView>(R.id.tv_confirm).visibility =
            if (builder.txtConfirm.isNullOrEmpty()) GONE else VISIBLE
        findViewById<TextView>(R.id.tv_cancel).visibility =
            if (builder.txtCancel.isNullOrEmpty()) GONE else VISIBLE
        findViewById<RoundTextView>(R.id.tv_cancel).text = builder.txtCancel
    }

    /**
     * The callback runs before dismiss(), so the handler still gets the live popup. With no
     * callback set, both buttons only close the dialog.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            builder.callback?.cancel(this@BaseCommonPopup)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            builder.callback?.confirm(this@BaseCommonPopup)
            dismiss()
        }
    }

    /**
     * Every setter stores its value and returns this so calls can be chained. Nothing is read
     * until the popup's onCreate runs.
     */
    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null
        internal var callback: Callback? = null
        /**
         * Defaults to false, so the dialog only closes through its buttons unless
         * setTouchOutside(true) is called.
         */
        internal var touchOutside: Boolean? = false

        fun setTitle(content: String?): Builder {
            txtTitle = content
            return this
        }

        fun setContent(content: String?): Builder {
            txtContent = content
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
         * Returns the popup right after asking XPopup to show it, so the caller can dismiss it
         * later.
         */
        fun show(): CenterPopupView {
            val popup = BaseCommonPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    interface Callback {
        fun confirm(popup: CenterPopupView)
        fun cancel(popup: CenterPopupView)
    }
}
