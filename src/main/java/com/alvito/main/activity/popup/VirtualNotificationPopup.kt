/*
 * Shows a bottom sheet with an optional title and scrollable content, closed by an icon. The
 * nested Builder collects the texts, a callback and a touch-outside flag. show() wraps the Builder
 * in the popup and shows it through XPopup. Tapping the close icon calls Callback.cancel with this
 * popup, then dismisses it.
 */
package com.alvito.main.activity.popup

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvito.main.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 *  虚拟商品的通知底部弹窗
 */
class VirtualNotificationPopup(val builder: Builder) : BottomPopupView(builder.ctx) {

    override fun getImplLayoutId() = R.layout.virtual_notification_dialog

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // The title view is hidden when the title is null or empty, so no blank header line is
        // left.
        findViewById<TextView>(R.id.tv_title).visibility =
            if (builder.txtTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent
        // ScrollingMovementMethod lets the content TextView scroll its own text when the text is
        // taller than the view.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // cancel runs before dismiss, so the callback gets the popup while it is still
            // showing.
            builder.callback?.cancel(this)
            dismiss()
        }
    }

    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null

        internal var callback: Callback? = null//回调
        /**
         * Unlike the category popups, this one defaults to false, so an outside tap does not close
         * it.
         */
        internal var touchOutside: Boolean? = false//是否可以点击外部消失

        fun setTitle(content: String?): Builder {
            this.txtTitle = content
            return this;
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
         * No anchor view and no destroy-on-dismiss option are set, so the sheet opens from the
         * bottom with XPopup's defaults.
         */
        fun show(): BottomPopupView {
            val popup = VirtualNotificationPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup;
        }

    }


    interface Callback {

        fun confirm(popup: BottomPopupView)

        /**
         * Receives the popup from the close icon's listener, just before it is dismissed.
         */
        fun cancel(popup: BottomPopupView)

    }
}
