/*
 * Shows a sign-in success popup with the given text. If the text has a parenthesised part, the
 * part before it is drawn in one colour, the bracketed part in an accent colour and the rest on a
 * new line, all at size 16. Both the cancel text and the cancel image dismiss the popup.
 */
package com.alvito.user.popup

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alvito.user.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 签到成功提示弹框
 */
class WelfareSigSuccessPopup(ctx: Context, private var content: String?) : CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.user_welfare_sig_success_popup
    }

    override fun onCreate() {
        super.onCreate()
        listener()
        setViewData()
    }

    // 设置数据，展示不同的颜色效果
    private fun setViewData() {
        // A null or empty content leaves whatever text the layout already has.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val tvContent = findViewById<TextView>(R.id.tv_content)
        // For example, "Signed in(+5)points" gives "Signed in" in the dark colour, "(+5)" in the
        // accent colour and "\npoints" below it.
        if (content!!.contains("(") && content!!.contains(")")) {
            // Splits on every "(", but only the first two pieces are used, so "a(b)c(d)e" shows
            // "a", "(b)" and "c", and the text after the second "(" is not shown.
            val firstSplitContent = content!!.split("(")
            val firstPreStr = firstSplitContent?.get(0)
            if (firstSplitContent.size > 1) {
                val secondSplitContent = firstSplitContent[1].split(")")
                val amountStr = secondSplitContent[0]
                // When no ")" follows the first "(", as in "a)b(c", this piece has no second part
                // and the plain text is shown instead.
                if (secondSplitContent.size > 1) {
                    val endStr = secondSplitContent[1]
                    val contentBuilder = SimplifySpanBuild("")
                        .apply {
                            append(
                                SpecialTextUnit(firstPreStr, ContextCompat.getColor(context, R.color.col_bf1e1e1e), 16f)
                            )
                            append(
                                SpecialTextUnit("($amountStr)", ContextCompat.getColor(context, R.color.col_be874a), 16f)
                            )
                            append(
                                SpecialTextUnit("\n$endStr", ContextCompat.getColor(context, R.color.col_bf1e1e1e), 16f)
                            )
                        }
                    tvContent.text = contentBuilder.build()
                } else {
                    tvContent.text = content
                }

            } else {
                tvContent.text = content
            }
        } else {
            tvContent.text = content
        }
    }

    /**
     * Either control only dismisses the popup; it reports nothing back.
     */
    private fun listener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
