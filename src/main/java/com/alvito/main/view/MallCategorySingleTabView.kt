/*
 * A tab for the case of a single category: a name and a subtitle held in an inflated binding, with
 * the selected state setting their colour and weight. It takes its colour constants and parseColor
 * from MallCategoryTabView, so both kinds of tab resolve colours the same way.
 */
package com.alvito.main.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alvito.main.databinding.MainMallIndexTabTextBinding

/**
 * Mall category tab used when there is a single category: the name with its subtitle.
 */
class MallCategorySingleTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBind = MainMallIndexTabTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTabText(text: String?) {
        mBind.tvTab.text = text ?: ""
    }

    fun setSubTabText(text: String?) {
        mBind.tvSub.text = text ?: ""
        // A null or empty subtitle is GONE, leaving the name on its own.
        mBind.tvSub.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun getTabText(): String = mBind.tvTab.text?.toString() ?: ""

    fun getSubTabText(): String = mBind.tvSub.text?.toString() ?: ""

    fun switchSelectState(select: Boolean, themeColor: String?) {
        isSelected = select
        // A null, empty or unparseable theme colour falls back to DEFAULT_SELECTED; the unselected
        // colour ignores themeColor entirely.
        val color = if (select) {
            MallCategoryTabView.parseColor(themeColor, MallCategoryTabView.DEFAULT_SELECTED)
        } else {
            MallCategoryTabView.UNSELECTED
        }
        mBind.tvTab.setTextColor(color)
        mBind.tvSub.setTextColor(color)
        mBind.tvTab.typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
