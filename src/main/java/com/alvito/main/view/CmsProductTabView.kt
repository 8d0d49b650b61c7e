/*
 * A tab view for a product tab strip that shows a title, an optional subtitle and an optional
 * icon. It positions them by rewriting RelativeLayout rules in the inflated layout.
 * setTabLayoutType, setSubTabText and setIconUrls each store their input and then call
 * applyLayout, so the final placement reflects all three whatever order they are called in.
 * switchSelectState then colours, pads and loads the icon from the same stored state, so it should
 * be called after those setters whenever content changes.
 */
package com.alvito.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R

class CmsProductTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tvTab: TextView? = null       // 主标题
    private var tvSubTab: TextView? = null    // 副标题
    private var ivIcon: ImageView? = null     // 图标

    private var isSelected = false            // 选中状态（显示用）
    /**
     * Set only by setSubTabText: true when a non-empty subtitle is shown. applyLayout and
     * switchSelectState read it to choose the two-line branches.
     */
    private var isDoubleLine = false     // 是否双行（布局用）
    private var isSingleLineWithIcon = false
    /**
     * Compared case-insensitively in applyLayout; only "horizontal" changes the result, and any
     * other value, including null, gives the icon-above-text layout.
     */
    private var tabLayoutType: String? = null
    var shouldShowSingleLineTextBackground = false  // 单行文字是否显示背景（由页面设置）

    private var activeIconUrl: String? = null
    private var inactiveIconUrl: String? = null


    init {
        initView()
    }

    private fun initView() {
        // Inflated without attaching, then added explicitly, so the inflated root is the single
        // child of this FrameLayout. The three lookups below rely on the ids existing in that
        // layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.main_cms_product_tab_view, this, false)
        tvTab = view.findViewById(R.id.tv_tab)
        tvSubTab = view.findViewById(R.id.tv_sub)
        ivIcon = view.findViewById(R.id.iv_icon)
        addView(view)
    }


    fun setTabText(text: String?) {
        // Empty or null text only hides the title; no relayout happens here. A later applyLayout
        // or switchSelectState branch may set the title visible again.
        if (TextUtils.isEmpty(text)) {
            tvTab?.visibility = View.GONE
        } else {
            tvTab?.visibility = View.VISIBLE
            tvTab?.text = text
        }

    }

    private fun updateTextSize() {
        tvTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }


    /**
     * Returns "" when the title has no text.
     */
    fun getTabText(): String = tvTab?.text?.toString() ?: ""

    /**
     * 设置布局展示类型，决定图文摆放方式
     */
    fun setTabLayoutType(layoutType: String?) {
        this.tabLayoutType = layoutType
        applyLayout()
    }

    /**
     * Chooses one of five placements. Example: with subtitle "x" and only an active URL,
     * isDoubleLine is true and hasIcon is true, so the icon goes on top, the subtitle goes below
     * it and the title is hidden. An icon with no subtitle and type "HORIZONTAL" lowercases to
     * "horizontal" and puts the icon left with the title to its right.
     */
    private fun applyLayout() {
        val hasIcon = !activeIconUrl.isNullOrEmpty() || !inactiveIconUrl.isNullOrEmpty()
        if (isDoubleLine) {
            if (hasIcon) adjustLayoutForIconWithSubTitle() else adjustLayoutForTitleWithSubTitle()

        } else {
            if (hasIcon) {
                when (tabLayoutType?.lowercase()) {
                    "horizontal" -> adjustLayoutForSingleLineWithIcon()
                    "vertical" -> adjustLayoutForIconWithText()
                    else -> adjustLayoutForIconWithText()
                }
            } else {
                adjustLayoutForSingleLine()
            }
        }
        // Runs after every placement, so the title is reset to 16sp each time the layout is
        // applied.
        updateTextSize()
    }

    /**
     * Besides showing the subtitle, this flips isDoubleLine and relayouts, so adding or removing a
     * subtitle can move or hide the icon and title.
     */
    fun setSubTabText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            tvSubTab?.visibility = View.GONE
            isDoubleLine = false
            applyLayout()
        } else {
            tvSubTab?.visibility = View.VISIBLE
            tvSubTab?.text = text
            isDoubleLine = true
            applyLayout()
        }
    }

    fun getSubTabText(): String = tvSubTab?.text?.toString() ?: ""

    /**
     * The icon counts as present if either URL is non-empty. This only toggles visibility; no
     * image is loaded until switchSelectState runs.
     */
    fun setIconUrls(activeUrl: String?, inactiveUrl: String?) {
        this.activeIconUrl = activeUrl
        this.inactiveIconUrl = inactiveUrl

        val hasIcon = !activeUrl.isNullOrEmpty() || !inactiveUrl.isNullOrEmpty()
        if (hasIcon) {
            ivIcon?.visibility = View.VISIBLE
        } else {
            ivIcon?.visibility = View.GONE
            isSingleLineWithIcon = false
        }
        applyLayout()

    }


    /**
     * Every helper removes the rules a sibling layout may have added before adding its own.
     * RelativeLayout.LayoutParams rules persist across calls, and stale ones such as BELOW or
     * RIGHT_OF would otherwise combine with the new ones. If the params are not RelativeLayout
     * params, the cast fails and the block is skipped.
     */
    private fun adjustLayoutForIconWithSubTitle() {
        tvTab?.visibility = View.GONE
        (ivIcon?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            removeRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            ivIcon?.layoutParams = this
        }
        (tvSubTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.BELOW)
            removeRule(RelativeLayout.CENTER_HORIZONTAL)

            addRule(RelativeLayout.BELOW, R.id.iv_icon)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            tvSubTab?.layoutParams = this
        }
    }

    /**
     * Title on top and subtitle below it, with the icon hidden even if it was made visible
     * earlier.
     */
    private fun adjustLayoutForTitleWithSubTitle() {
        tvTab?.visibility = View.VISIBLE
        ivIcon?.visibility = View.GONE
        (tvTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.RIGHT_OF)
            removeRule(RelativeLayout.BELOW)
            removeRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            tvTab?.layoutParams = this
        }
        (tvSubTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.BELOW)
            addRule(RelativeLayout.BELOW, R.id.tv_tab)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            tvSubTab?.layoutParams = this

        }
    }

    /**
     * Icon on top and title below it, both centred horizontally.
     */
    private fun adjustLayoutForIconWithText() {
        tvTab?.visibility = View.VISIBLE
        (ivIcon?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            removeRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            ivIcon?.layoutParams = this
        }
        (tvTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.RIGHT_OF)
            removeRule(RelativeLayout.CENTER_VERTICAL)
            removeRule(RelativeLayout.BELOW)
            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.BELOW, R.id.iv_icon)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            tvTab?.layoutParams = this
        }
    }

    /**
     * Icon at the left, vertically centred, with the title to its right. The 8dp start margin is
     * converted to pixels using the screen density, e.g. 8 × 3.0 = 24 px.
     */
    private fun adjustLayoutForSingleLineWithIcon() {
        (ivIcon?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.CENTER_VERTICAL)
            ivIcon?.layoutParams = this
        }
        (tvTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.BELOW)
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.RIGHT_OF, R.id.iv_icon)
            addRule(RelativeLayout.CENTER_VERTICAL)
            setMarginStart((8 * context.resources.displayMetrics.density).toInt())
            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            tvTab?.layoutParams = this
        }
    }

    /**
     * Title centred both ways with no icon or subtitle anchors.
     */
    private fun adjustLayoutForSingleLine() {
        (tvTab?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.RIGHT_OF)
            removeRule(RelativeLayout.BELOW)
            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.CENTER_VERTICAL)
            tvTab?.layoutParams = this
        }
    }

    /**
     * A null themeColor falls back to the default blue. Any non-null value goes through
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
     */
    fun switchSelectState(select: Boolean, themeColor: String?) {
        this.isSelected = select
        val colorHex = themeColor ?: "#247DFF"
        val hasIcon = !activeIconUrl.isNullOrEmpty() || !inactiveIconUrl.isNullOrEmpty()
        // Read from visibility rather than isDoubleLine. The two agree as long as setSubTabText is
        // the only code that changes subtitle visibility.
        val subTitleGone = tvSubTab?.visibility != View.VISIBLE

        if (select) {
            // A plain text tab gets a pill background. mutate() gives this view its own drawable
            // state so the SRC_IN tint does not carry into other users of the same resource.
            if (subTitleGone && !hasIcon) {
                tvTab?.setTextColor(ContextCompat.getColor(context, R.color.base_col_ffffffff))
                val drawable =
                    ContextCompat.getDrawable(context, R.drawable.main_cms_product_tab_text_selected_bg)?.mutate()
                drawable?.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
                tvTab?.background = drawable
                setHorizontalVerticalPadding(tvTab, 12, 6)
            } else {
                // With a subtitle, the selected highlight moves to the subtitle as a filled colour
                // block. The title, if shown, is only recoloured.
                if (isDoubleLine) {
                    if (hasIcon) {
                        tvTab?.visibility = View.GONE
                        tvSubTab?.setTextColor(ContextCompat.getColor(context, R.color.base_col_ffffffff))
                        tvSubTab?.setBackgroundColor(Color.parseColor(colorHex))
                        setHorizontalVerticalPadding(tvSubTab, 10, 2)
                    } else {
                        tvTab?.visibility = View.VISIBLE
                        tvTab?.setTextColor(Color.parseColor(colorHex))
                        tvTab?.setBackgroundResource(0)
                        tvSubTab?.setTextColor(ContextCompat.getColor(context, R.color.base_col_ffffffff))
                        tvSubTab?.setBackgroundColor(Color.parseColor(colorHex))
                        setHorizontalVerticalPadding(tvSubTab, 10, 2)
                        setHorizontalVerticalPadding(tvTab, 10, 6)
                    }
                } else {
                    tvTab?.visibility = View.VISIBLE
                    tvTab?.setTextColor(Color.parseColor(colorHex))
                    tvTab?.setBackgroundResource(0)
                    setHorizontalVerticalPadding(tvTab, 10, 6)
                }
            }
            // Selection prefers the active icon and falls back to the inactive one.
            if (!activeIconUrl.isNullOrEmpty()) loadIcon(activeIconUrl, true)
            else if (!inactiveIconUrl.isNullOrEmpty()) loadIcon(inactiveIconUrl, true)
        } else {
            // The unselected branches also reset text sizes, while the selected branches leave
            // sizes as they were.
            if (subTitleGone && !hasIcon) {
                tvTab?.setTextColor(Color.parseColor("#FF333333"))
                tvTab?.setBackgroundResource(R.drawable.main_cms_product_tab_text_unselected_bg)
                setHorizontalVerticalPadding(tvTab, 12, 6)
            } else {
                if (isDoubleLine) {
                    if (hasIcon) {
                        tvTab?.visibility = View.GONE
                        tvSubTab?.setTextColor(Color.parseColor("#FF999999"))
                        tvSubTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvSubTab?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        setHorizontalVerticalPadding(tvSubTab, 10, 2)
                    } else {
                        tvTab?.visibility = View.VISIBLE
                        tvTab?.setTextColor(Color.parseColor("#FF333333"))
                        tvTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tvTab?.setBackgroundResource(0)
                        tvSubTab?.setTextColor(Color.parseColor("#FF999999"))
                        tvSubTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvSubTab?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        setHorizontalVerticalPadding(tvSubTab, 10, 2)
                        setHorizontalVerticalPadding(tvTab, 10, 6)
                    }
                } else {
                    tvTab?.visibility = View.VISIBLE
                    tvTab?.setTextColor(Color.parseColor("#FF333333"))
                    tvTab?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvTab?.setBackgroundResource(0)
                    setHorizontalVerticalPadding(tvTab, 10, 6)
                }
            }
            // Only the inactive URL is loaded here. With just an active URL, the view keeps
            // whatever image it last showed.
            if (!inactiveIconUrl.isNullOrEmpty()) loadIcon(inactiveIconUrl, false)
        }
    }

    /**
     * The isSelected parameter is not read. Each load also forces the icon to 32 × 80 dp with
     * FIT_CENTER, e.g. 96 × 240 px at density 3.
     */
    private fun loadIcon(url: String?, isSelected: Boolean) {
        ivIcon?.let {
            if (!url.isNullOrEmpty() && it != null) {
                GlideUtils.loadPic(context, url, it)
                (it.layoutParams)?.let { layoutParams ->
                    val density = context.resources.displayMetrics.density
                    layoutParams.height = (32 * density).toInt()
                    layoutParams.width = (80 * density).toInt()
                    it.layoutParams = layoutParams
                    it.scaleType = ImageView.ScaleType.FIT_CENTER

                }

            }
        }

    }

    /**
     * Converts dp to pixels and truncates, e.g. 10dp at density 2.75 gives 27 px. The same value
     * is applied to left and right, and the same to top and bottom. A null view is ignored.
     */
    private fun setHorizontalVerticalPadding(
        view: TextView?,
        horizontalDp: Int,
        verticalDp: Int
    ) {
        if (view == null) return
        val density = context.resources.displayMetrics.density
        val horizontalPaddingPx = (horizontalDp * density).toInt()
        val verticalPaddingPx = (verticalDp * density).toInt()
        view.setPadding(
            horizontalPaddingPx,
            verticalPaddingPx,
            horizontalPaddingPx,
            verticalPaddingPx
        )
    }

}
