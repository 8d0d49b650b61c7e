package com.alvito.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alvito.main.databinding.MainMallTabTextBinding

/**
 * Mall category tab for a bar of several categories: the category name with its subtitle above.
 * The selected tab draws both texts in the theme colour and the name in bold.
 */
class MallCategoryTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBind = MainMallTabTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTabText(text: String?) {
        mBind.tvTab.text = text ?: ""
    }

    fun setSubTabText(text: String?) {
        mBind.tvSub.text = text ?: ""
        mBind.tvSub.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun getTabText(): String = mBind.tvTab.text?.toString() ?: ""

    fun getSubTabText(): String = mBind.tvSub.text?.toString() ?: ""

    /**
     * An empty or invalid theme colour falls back to the default blue when selected.
     */
    fun switchSelectState(select: Boolean, themeColor: String?) {
        isSelected = select
        val color = if (select) parseColor(themeColor, DEFAULT_SELECTED) else UNSELECTED
        mBind.tvTab.setTextColor(color)
        mBind.tvSub.setTextColor(color)
        mBind.tvTab.typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        internal val UNSELECTED = Color.parseColor("#FF333333")
        internal val DEFAULT_SELECTED = Color.parseColor("#FF247DFF")

        internal fun parseColor(color: String?, fallback: Int): Int {
            if (color.isNullOrEmpty()) return fallback
            return try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                fallback
            }
        }
    }
}
