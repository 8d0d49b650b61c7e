/*
 * Shows a centered popup with the given notice text, which closes when its close button is tapped.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.TextView
import com.alvito.main.R
import com.alvito.main.view.FixEnglishTextView
import com.lxj.xpopup.core.CenterPopupView

class MallNoticePopup(
    ctx: Context, var content: String
) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_mall_notice_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()

        initEvent()
    }

    private fun initView() {
        // The content is read once in onCreate, so changing the var afterwards does not update the
        // shown text.
        findViewById<FixEnglishTextView>(R.id.mall_notice_content).text = content


        findViewById<TextView>(R.id.tv_close_dialog).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    private fun initEvent() {

    }

}
