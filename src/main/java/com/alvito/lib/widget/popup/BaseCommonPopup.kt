/*
 * General confirm/cancel dialog built through the nested Builder. The setters store the title,
 * content, button texts, outside-touch dismissal and a Callback, and show() then creates the popup
 * and hands it to XPopup. In onCreate the stored texts are bound to the views and both buttons are
 * wired. Each button reports to the callback and then dismisses the popup.
 */
package com.alvito.lib.widget.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.alvito.lib.widget.R
import com.github.easyview.EasyTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class BaseCommonPopup(val builder: Builder) :
    CenterPopupView(builder.ctx) {
    /**
     * Receives the popup so a listener can act on it; both methods run before the popup is
     * dismissed.
     */
    interface Callback {
        fun confirm(popup: CenterPopupView)
        fun cancel(popup: CenterPopupView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_normal_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // A null or empty title hides the title view; the same rule applies to the cancel button
        // below, while the confirm button is always visible.
        findViewById<TextView>(R.id.tv_title).visibility =
            if (!builder.txtTitle.isNullOrEmpty()) VISIBLE else GONE
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent
        // Lets content longer than the view's bounds be scrolled within it.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<EasyTextView>(R.id.tv_confirm).text = builder.txtConfirm
        findViewById<TextView>(R.id.tv_cancel).visibility =
            if (!builder.txtCancel.isNullOrEmpty()) VISIBLE else GONE
        findViewById<EasyTextView>(R.id.tv_cancel).text = builder.txtCancel
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // The callback is optional; with none set, the button only dismisses.
            builder.callback?.cancel(this)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            builder.callback?.confirm(this)
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null
        /**
         * Defaults to false, so a tap outside keeps the dialog open unless this is changed.
         */
        internal var touchOutside: Boolean? = false
        internal var callback: Callback? = null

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
            val popup = BaseCommonPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup
        }
    }

}
