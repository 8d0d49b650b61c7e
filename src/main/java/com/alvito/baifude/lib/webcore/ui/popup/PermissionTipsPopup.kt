/*
 * Shows a title and a content text in a PositionPopupView that slides in from the top. The Builder
 * collects the texts and the outside-touch option. Its show() creates the popup, displays it
 * through XPopup, and returns it, so the caller can keep the reference and dismiss it later. The
 * texts are copied into the views when the popup is created.
 */
package com.alvito.baifude.lib.webcore.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.alvito.baifude.lib.webcore.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class PermissionTipsPopup(
    val builder: Builder
) : PositionPopupView(builder.ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.webcore_permission_tips_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // A null title or content leaves that TextView empty.
        findViewById<TextView>(R.id.tv_title).text = builder.txtTitle
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent
    }

    class Builder(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        internal var callback: Callback? = null
        /**
         * Defaults to true, so tapping outside closes the popup unless the caller passes false.
         */
        internal var touchOutside: Boolean? = true

        fun setTitle(title: String?): Builder {
            txtTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            txtContent = content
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

        fun show(): PositionPopupView {
            val popup = PermissionTipsPopup(this)
            // isDestroyOnDismiss(true) releases the popup when it is dismissed, so showing it
            // again takes a new show() call.
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(popup)
                .show()
            return popup
        }

    }

    interface Callback {
        fun confirm(popup: PositionPopupView)
    }

}
