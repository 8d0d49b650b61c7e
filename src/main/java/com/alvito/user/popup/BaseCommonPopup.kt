/*
 * A centered dialog configured through its Builder: title, content, confirm and cancel labels, a
 * callback, and whether an outside touch dismisses it. Builder.show creates the popup, hands it to
 * XPopup and returns it. onCreate then fills the views from the builder and wires the buttons. The
 * title and the cancel button are hidden when their text is null or empty, and the content scrolls
 * when it is long. Either button calls the matching callback method first, then dismisses.
 */
package com.alvito.user.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.alvito.user.R
import com.kproduce.roundcorners.RoundTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class BaseCommonPopup(val builder: Builder) : CenterPopupView(builder.ctx) {


    override fun getImplLayoutId(): Int = R.layout.user_common_dialog

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).visibility =
            if (builder.txtTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        // The confirm button is always visible, even when its label is null.
        findViewById<RoundTextView>(R.id.tv_confirm).text = builder.txtConfirm
        findViewById<TextView>(R.id.tv_cancel).visibility =
            if (builder.txtCancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<RoundTextView>(R.id.tv_cancel).text = builder.txtCancel
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // The callback runs before dismiss, so it sees the popup still showing; with a null
            // callback the button only dismisses.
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
        internal var callback: Callback? = null
        /**
         * Defaults to false, so touching outside does not dismiss the dialog unless this is set.
         */
        internal var touchOutside: Boolean? = false

        fun setTitle(content: String?): Builder {
            this.txtTitle = content
            return this
        }

        fun setContent(content: String?): Builder {
            this.txtContent = content
            return this
        }

        fun setConfirm(content: String?): Builder {
            this.txtConfirm = content
            return this
        }

        fun setCancel(content: String?): Builder {
            this.txtCancel = content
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
         * Returns the popup instance so the caller can dismiss it later. Only the touchOutside
         * option goes to XPopup; the rest is read by the popup itself in onCreate.
         */
        fun show(): CenterPopupView {
            val dialog = BaseCommonPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(dialog)
                .show()
            return dialog
        }
    }

    interface Callback {
        fun cancel(popup: CenterPopupView)
        fun confirm(popup: CenterPopupView)
    }

}
