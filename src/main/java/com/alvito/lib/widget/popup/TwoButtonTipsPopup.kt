/*
 * Shows a centred dialog with a confirm button and a cancel button through XPopup. Builder holds
 * the texts, the content gravity, the dismiss flag and the callback, and show() wraps the builder
 * in a new popup and displays it. On creation the popup looks up its four TextViews, fills them
 * from the builder, and hides the title or content when that text is empty. It then wires both
 * buttons to the callback and passes the popup along, so the caller decides when the dialog
 * closes.
 */
package com.alvito.lib.widget.popup

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alvito.lib.widget.R
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The builder is read in onCreate to fill the views, and read again on each button tap to reach
 * the callback.
 */
class TwoButtonTipsPopup(private val builder: Builder) : CenterPopupView(builder.ctx) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.widget_two_button_tips_popup
    }

    override fun onCreate() {
        super.onCreate()

        // Order matters: initData and initListener use the views that initView looks up. A view
        // that is not found stays null, and the safe calls then skip its later steps.
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)

    }

    /**
     * 填充数据
     */
    private fun initData() {
        tvTitle?.text = builder.title
        tvContent?.text = builder.content
        tvConfirm?.text = builder.confirm
        tvCancel?.text = builder.cancel
        // Gravity applies to the content text only. It defaults to Gravity.CENTER, so left-aligned
        // content needs setContentGravity with a value such as Gravity.START.
        tvContent?.gravity = builder.contentGravity

        // An empty string is the builder's default, so a caller who never calls setTitleText gets
        // no title row rather than a blank one; content follows the same rule.
        if (TextUtils.isEmpty(builder.title)) {
            tvTitle?.visibility = GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(builder.content)) {
            tvContent?.visibility = GONE
        } else {
            tvContent?.visibility = View.VISIBLE
        }


    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // Neither listener dismisses the popup. The callback receives it and must call dismiss
        // itself if the dialog should close. With a null callback, a tap only reports the click to
        // the injector.
        tvConfirm?.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            builder.call?.onConfirm(this)

        }

        tvCancel?.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            builder.call?.onCancel(this)
        }
    }


    class Builder(internal val ctx: Context) {

        internal var title: String = ""
        internal var content: String = ""
        internal var confirm: String = ""
        internal var cancel: String = ""
        internal var contentGravity: Int = Gravity.CENTER
        /**
         * This field has no setter, so it stays true: outside taps and back presses both dismiss
         * the dialog.
         */
        private var outSideCancel: Boolean = true
        internal var call: Callback? = null


        fun setTitleText(text: String): Builder {
            this.title = text
            return this
        }

        fun setContentText(text: String): Builder {
            this.content = text
            return this
        }

        fun setConfirmText(text: String): Builder {
            this.confirm = text
            return this
        }

        fun setCancelText(text: String): Builder {
            this.cancel = text
            return this
        }

        fun setContentGravity(gravity: Int): Builder {
            this.contentGravity = gravity
            return this
        }


        fun setCallback(callback: Callback): Builder {
            call = callback
            return this
        }


        /**
         * 显示弹框
         */
        fun show() {

            // Confirm and cancel texts default to empty, so the buttons show no label unless their
            // setters were called before show().
            val popup = TwoButtonTipsPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(outSideCancel)
                .dismissOnBackPressed(outSideCancel)
                .asCustom(popup)
                .show()

        }

    }

    /**
     * 点击回调
     */
    interface Callback {
        /**
         * 确定点击回调
         */
        fun onConfirm(popup: BasePopupView)

        /**
         * 取消按钮点击回调
         */
        fun onCancel(popup: BasePopupView)
    }


}
