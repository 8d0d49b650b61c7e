// Stand-in for DslTabLayout (com.angcyo.tablayout): a horizontal tab strip whose children are the
// tabs. Tapping a tab (or setCurrentItem / a pager page change) selects it: visible children are
// counted as tabs, the selected one gets isSelected and the config's text colour, the indicator
// bar is drawn under it, the strip scrolls it into view, observers and the config listener are
// told, and the linked ViewPagerDelegate turns its pager. Tabs share the width equally with
// setItemIsEquWidth(true); otherwise they keep their own widths and the strip can be dragged.
package com.angcyo.tablayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Unlike the library, which reads its tab_ XML attributes (equal width, default index, indicator
 * and text colours), this stub passes the attributes only to ViewGroup, so every such setting has
 * to be made in code.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    var tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig(this)
        set(value) {
            field = value
            updateTabStyles()
        }

    val tabIndicator = DslTabIndicator(this)

    var tabDivider: DslTabDivider? = DslTabDivider(this)

    private var itemIsEquWidth = false
    private var tabDefaultIndex = 0
    private var currentIndex = -1
    private var viewPagerDelegate: ViewPagerDelegate? = null
    private val indexObservers = ArrayList<(Int, Int, Boolean, Boolean) -> Unit>()
    private val originalTextColors = WeakHashMap<TextView, ColorStateList>()
    private var scrollPosition = -1
    private var scrollOffset = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    init {
        setWillNotDraw(false)
    }

    fun setItemIsEquWidth(equWidth: Boolean) {
        itemIsEquWidth = equWidth
        requestLayout()
    }

    /** The tab selected (without notifying anyone) when tabs first appear. */
    fun setTabDefaultIndex(index: Int) {
        tabDefaultIndex = index
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        selectTab(index, notify, fromUser)
    }

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        this.viewPagerDelegate = viewPagerDelegate
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        val tabConfig = tabLayoutConfig ?: DslTabLayoutConfig(this).also { tabLayoutConfig = it }
        tabConfig.config()
        updateTabStyles()
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexObservers.add(action)
    }

    fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            scrollPosition = -1
            scrollOffset = 0f
            invalidate()
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollPosition = position
        scrollOffset = positionOffset
        invalidate()
    }

    fun onPageSelected(position: Int) {
        selectTab(position, notify = true, fromUser = false)
    }

    private fun tabs(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    private fun selectTab(index: Int, notify: Boolean, fromUser: Boolean) {
        val tabs = tabs()
        if (index !in tabs.indices) {
            if (tabs.isEmpty()) tabDefaultIndex = index
            return
        }
        val from = currentIndex
        val reselect = from == index
        if (reselect && !fromUser) return
        currentIndex = index
        updateTabStyles()
        scrollToTab(tabs[index])
        invalidate()
        if (notify) {
            tabLayoutConfig?.let { it.onSelectIndexChange(from, listOf(index), reselect, fromUser) }
            ArrayList(indexObservers).forEach { it(from, index, reselect, fromUser) }
        }
        if (!reselect) viewPagerDelegate?.onSetCurrentItem(from, index, reselect, fromUser)
    }

    /** Marks the selected tab and applies the config's text colours. */
    internal fun updateTabStyles() {
        val config = tabLayoutConfig
        tabs().forEachIndexed { i, tab ->
            val selected = i == currentIndex
            tab.isSelected = selected
            val text = findTextView(tab) ?: return@forEachIndexed
            val colorSet = if (selected) config?.selectColorSet == true else config?.deselectColorSet == true
            if (colorSet) {
                if (!originalTextColors.containsKey(text)) originalTextColors[text] = text.textColors
                text.setTextColor(if (selected) config!!.tabSelectColor else config!!.tabDeselectColor)
            } else {
                originalTextColors.remove(text)?.let { text.setTextColor(it) }
            }
        }
    }

    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { tab ->
            val index = tabs().indexOf(tab)
            if (index >= 0) selectTab(index, notify = true, fromUser = true)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (childCount == 0) currentIndex = -1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabs = tabs()
        val gap = tabDivider?.dividerWidth ?: 0
        val gaps = gap * max(0, tabs.size - 1)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val verticalPadding = paddingTop + paddingBottom
        var contentWidth = paddingLeft + paddingRight + gaps
        var maxHeight = 0
        val equWidth = itemIsEquWidth && widthMode != MeasureSpec.UNSPECIFIED && tabs.isNotEmpty()
        var margins = 0
        tabs.forEach { margins += (it.layoutParams as MarginLayoutParams).let { p -> p.leftMargin + p.rightMargin } }
        val itemWidth = if (equWidth) {
            max(0, (widthSize - paddingLeft - paddingRight - gaps - margins) / tabs.size)
        } else 0
        tabs.forEach { tab ->
            val params = tab.layoutParams as MarginLayoutParams
            val childWidthSpec = if (equWidth) {
                MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
            } else if (params.width >= 0) {
                MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            val childHeightSpec = getChildMeasureSpec(
                heightMeasureSpec,
                verticalPadding + params.topMargin + params.bottomMargin,
                params.height
            )
            tab.measure(childWidthSpec, childHeightSpec)
            contentWidth += tab.measuredWidth + params.leftMargin + params.rightMargin
            maxHeight = max(maxHeight, tab.measuredHeight + params.topMargin + params.bottomMargin)
        }
        setMeasuredDimension(
            resolveSize(contentWidth, widthMeasureSpec),
            resolveSize(maxHeight + verticalPadding, heightMeasureSpec)
        )
        // Tabs that stretch to the strip's height are measured again against the final height.
        tabs.forEach { tab ->
            val params = tab.layoutParams as MarginLayoutParams
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val height = max(0, measuredHeight - verticalPadding - params.topMargin - params.bottomMargin)
                tab.measure(
                    MeasureSpec.makeMeasureSpec(tab.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val tabs = tabs()
        val gap = tabDivider?.dividerWidth ?: 0
        var left = paddingLeft
        val innerHeight = b - t - paddingTop - paddingBottom
        tabs.forEach { tab ->
            val params = tab.layoutParams as LayoutParams
            left += params.leftMargin
            val top = when (params.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> paddingTop + params.topMargin
                Gravity.BOTTOM -> paddingTop + innerHeight - tab.measuredHeight - params.bottomMargin
                else -> paddingTop + params.topMargin +
                    (innerHeight - params.topMargin - params.bottomMargin - tab.measuredHeight) / 2
            }
            tab.layout(left, top, left + tab.measuredWidth, top + tab.measuredHeight)
            left += tab.measuredWidth + params.rightMargin + gap
        }
        if (currentIndex < 0 && tabs.isNotEmpty()) {
            currentIndex = tabDefaultIndex.coerceIn(0, tabs.size - 1)
            updateTabStyles()
        }
        scrollTo(scrollX.coerceIn(0, maxScroll()), 0)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tabs = tabs()
        if (currentIndex !in tabs.indices) return
        var left: Float
        var right: Float
        val scrolling = scrollPosition in tabs.indices && scrollOffset > 0f && scrollPosition + 1 in tabs.indices
        if (scrolling) {
            val from = tabs[scrollPosition]
            val to = tabs[scrollPosition + 1]
            left = from.left + (to.left - from.left) * scrollOffset
            right = from.right + (to.right - from.right) * scrollOffset
        } else {
            val tab = tabs[currentIndex]
            left = tab.left.toFloat()
            right = tab.right.toFloat()
        }
        tabIndicator.draw(canvas, left, right, height - paddingBottom)
    }

    private fun contentRight(): Int {
        val last = tabs().lastOrNull() ?: return 0
        return last.right + (last.layoutParams as MarginLayoutParams).rightMargin + paddingRight
    }

    private fun maxScroll(): Int = max(0, contentRight() - width)

    private fun scrollToTab(tab: View) {
        if (width == 0) return
        val target = tab.left + tab.width / 2 - width / 2
        // This stub jumps straight to the target offset, whereas the library animates the strip's
        // scroll to the selected tab.
        scrollTo(target.coerceIn(0, maxScroll()), 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (maxScroll() > 0 && abs(ev.x - downX) > touchSlop) {
                dragging = true
                lastX = ev.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                return maxScroll() > 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    val dx = (lastX - event.x).toInt()
                    scrollTo(min(maxScroll(), max(0, scrollX + dx)), 0)
                    lastX = event.x
                }
            }
            // Releasing ends the drag at once with no fling, unlike the library, which lets the
            // strip keep scrolling with the release velocity.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    /** Layout parameters of one tab: size, margins and vertical gravity (centred by default). */
    open class LayoutParams : FrameLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            if (source is MarginLayoutParams) {
                leftMargin = source.leftMargin
                topMargin = source.topMargin
                rightMargin = source.rightMargin
                bottomMargin = source.bottomMargin
            }
            if (source is FrameLayout.LayoutParams) gravity = source.gravity
        }
    }
}
