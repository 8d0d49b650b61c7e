/*
 * Single-button tip dialog configured by its nested Builder with a title, content, button text, a
 * Callback and one flag for outside-touch and back-press dismissal. onCreate caches the three text
 * views, fills them from the builder and then attaches the confirm listener. This order matters
 * because the later steps use the cached views. The confirm button does not dismiss the dialog, so
 * the callback must do it.
 */
package com.alvito.lib.widget.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class OneButtonTipsPopup(private var builder: Builder ) : CenterPopupView(builder.ctx){
    /**
     * Filled by initView; they stay null until onCreate runs.
     */
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvConfirm: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.widget_one_button_tips_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
    }

    private fun initData() {
        tvTitle?.text = builder.title
        tvContent?.text = builder.content
        tvConfirm?.text = builder.confirm
        //title为空 隐藏title
        if (TextUtils.isEmpty(builder.title))
            tvTitle?.visibility = View.GONE
        else
            tvTitle?.visibility = View.VISIBLE
    }

    private fun initListener() {
        tvConfirm?.setOnClickListener {
            // Only the callback runs here; without one, tapping confirm leaves the dialog open.
            builder.call?.onConfirm(this)
        }
    }

    class Builder(internal val ctx: Context) {
        internal var title = ""
        internal var content = ""
        internal var confirm = ""
        /**
         * Defaults to true and controls both outside-touch and back-press dismissal.
         */
        private var outSideCancel = true
        internal var call: Callback? = null

        fun setTitleText(text: String): Builder {
            title = text
            return this
        }

        fun setContentText(text: String): Builder {
            content = text
            return this
        }

        fun setConfirmText(text: String): Builder {
            confirm = text
            return this
        }

        fun setCallback(callback: Callback): Builder {
            call = callback
            return this
        }

        fun setOutSideCancel(ot: Boolean): Builder {
            outSideCancel = ot
            return this
        }

        /**
         * Returns nothing, so the caller reaches the popup only through the Callback's argument.
         */
        fun show() {
            val popup = OneButtonTipsPopup(this)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(outSideCancel)
                .dismissOnBackPressed(outSideCancel)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Declared as a fun interface, so a lambda can be passed to setCallback.
     */
    fun interface Callback {
        fun onConfirm(popup: BasePopupView)
    }
}
