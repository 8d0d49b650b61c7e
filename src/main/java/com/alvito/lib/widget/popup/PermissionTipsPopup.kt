/*
 * Shows a title-and-content tip popup through XPopup that slides in from the top. The nested
 * Builder collects the two texts and the outside-touch flag. show() builds the popup from that
 * builder, hands it to XPopup with destroy-on-dismiss set, and returns it so the caller can
 * dismiss it later. At creation the popup copies the builder's strings into its layout.
 */
package com.alvito.lib.widget.popup

import android.content.Context
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Keeps the builder for its whole life, but reads the texts from it only once, in onCreate, so
 * later setter calls do not change a popup already created.
 */
class PermissionTipsPopup(val builder: Builder) : PositionPopupView(builder.ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.widget_permission_tips_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        this.findViewById<TextView>(R.id.tv_title).text=builder.txtTitle

        this.findViewById<TextView>(R.id.tv_content).text=builder.txtContent
    }


    class Builder(val ctx: Context) {

        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        /**
         * Defaults to true, so the popup closes on an outside tap unless the caller passes false.
         */
        internal var touchOutside: Boolean? = true
        internal var callback: Callback? = null


        fun setTitle(title: String?): PermissionTipsPopup.Builder {
            this.txtTitle = title
            return this
        }

        fun setContent(content: String?): PermissionTipsPopup.Builder {
            this.txtContent = content
            return this
        }


        fun setCallback(call: Callback?): PermissionTipsPopup.Builder {
            this.callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): PermissionTipsPopup.Builder {
            this.touchOutside = touchOutside
            return this
        }

        /**
         * 显示弹框
         */
        fun show(): PositionPopupView {
            // The popup receives the builder itself, so it uses whatever values the setters hold
            // at this moment.
            val popup = PermissionTipsPopup(this)
            // Destroy-on-dismiss tears the view down when it closes, so each show() call builds
            // and returns a fresh popup.
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(popup)
                .show()
            return popup
        }


    }


    /**
     * 点击回调
     */
    interface Callback {
        /**
         * 确定点击回调
         */
        fun confirm(popup: PositionPopupView)
    }
}
