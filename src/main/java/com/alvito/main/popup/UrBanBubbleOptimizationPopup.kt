/*
 * Shows a centered dialog with a title, a confirm button, a cancel button and a close icon. The
 * caller sets all of these through Builder, whose show() builds the popup and displays it with
 * XPopup. In onCreate the builder's texts are copied into the views and the three click listeners
 * are wired. Confirm reports to the callback's confirm; cancel and the close icon report to
 * cancel; every click then dismisses.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.TextView
import com.alvito.main.R
import com.github.easyview.EasyImageView
import com.github.easyview.EasyTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class UrBanBubbleOptimizationPopup(val builder: Builder) : CenterPopupView(builder.ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_urban_bubble_optimization_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // A null title or button text reaches setText as null, which TextView shows as empty.
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<EasyTextView>(R.id.tv_confirm).text = builder.txtConfirm
        findViewById<EasyTextView>(R.id.tv_cancel).text = builder.txtCancel

    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // The callback is optional and dismiss runs either way. The popup itself is passed, so
            // the callback sees it before it closes.
            builder.callback?.cancel(this)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            builder.callback?.confirm(this)
            dismiss()
        }
        // The close icon behaves the same as the cancel button.
        findViewById<EasyImageView>(R.id.easy_iv_close).setOnClickListener {
            builder.callback?.cancel(this)
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null
        internal var callback: UrBanBubbleOptimizationPopup.Callback? = null
        /**
         * Defaults to false, so taps outside the dialog do not close it unless the caller opts in.
         */
        internal var touchOutside: Boolean? = false

        fun setTitle(content: String?): UrBanBubbleOptimizationPopup.Builder {
            this.txtTitle = content
            return this
        }

        fun setConfirm(content: String?): UrBanBubbleOptimizationPopup.Builder {
            this.txtConfirm = content
            return this
        }

        fun setCancel(content: String?): UrBanBubbleOptimizationPopup.Builder {
            this.txtCancel = content
            return this
        }

        fun setCallback(call: UrBanBubbleOptimizationPopup.Callback?): UrBanBubbleOptimizationPopup.Builder {
            this.callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): UrBanBubbleOptimizationPopup.Builder {
            this.touchOutside = touchOutside
            return this
        }

        /**
         * Each call builds and shows a new popup and returns it, so the caller can keep a handle
         * to dismiss it later.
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

    /**
     * Both methods receive the popup that was clicked and run just before it dismisses itself.
     */
    interface Callback {
        fun confirm(popup: CenterPopupView)
        fun cancel(popup: CenterPopupView)
    }
}
