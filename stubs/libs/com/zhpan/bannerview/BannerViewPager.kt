// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 inside a FrameLayout that pages
// through its BaseBannerAdapter's items, loops past the last page when canLoop (and more than one
// page), turns pages by itself every few seconds when autoPlay, pauses with its lifecycle, on touch
// and while detached, reports real page positions to its callbacks and drives its indicator.
// The type parameters are contravariant so that the raw BannerViewPager fields of Java binding
// classes can be handed to Kotlin code that names both type arguments.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.base.IIndicator

open class BannerViewPager<in T, in VH : BaseViewHolder<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val viewPager = ViewPager2(context)
    private val callbacks = ArrayList<ViewPager2.OnPageChangeCallback>()
    private val loopHandler = Handler(Looper.getMainLooper())
    private val loopRunnable = Runnable { turnPage() }
    private var adapter: BaseBannerAdapter<Any?, BaseViewHolder<Any?>>? = null
    private var pageClickListener: OnPageClickListener? = null
    private var indicator: IIndicator? = null
    private var hostedIndicator: View? = null
    private var indicatorVisibility = View.VISIBLE
    private var autoPlay = true
    private var canLoop = true
    private var looping = false
    private var recentering = false
    private var lifecycle: Lifecycle? = null
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE -> stopLoop()
                Lifecycle.Event.ON_DESTROY -> {
                    stopLoop()
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (recentering) return
                val real = realPosition(position)
                ArrayList(callbacks).forEach { it.onPageScrolled(real, positionOffset, positionOffsetPixels) }
            }

            override fun onPageSelected(position: Int) {
                if (recentering) return
                val real = realPosition(position)
                indicator?.onPageSelected(real)
                ArrayList(callbacks).forEach { it.onPageSelected(real) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                ArrayList(callbacks).forEach { it.onPageScrollStateChanged(state) }
                if (state == ViewPager2.SCROLL_STATE_IDLE) recenter()
            }
        })
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle?): BannerViewPager<T, VH> {
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle?.addObserver(lifecycleObserver)
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener?): BannerViewPager<T, VH> {
        pageClickListener = listener
        adapter?.mPageClickListener = listener
        return this
    }

    /**
     * An indicator view that is not in a layout yet is placed at the bottom centre of the banner
     * (and follows setIndicatorVisibility); one already in a layout is only driven.
     */
    fun setIndicatorView(indicator: IIndicator?): BannerViewPager<T, VH> {
        hostedIndicator?.let { removeView(it) }
        hostedIndicator = null
        this.indicator = indicator
        if (indicator is View && indicator.parent == null) {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
            params.bottomMargin = (10 * resources.displayMetrics.density).toInt()
            addView(indicator, params)
            indicator.visibility = indicatorVisibility
            hostedIndicator = indicator
        }
        updateIndicator()
        return this
    }

    /** Slide animation of the indicator; the stand-in's indicators switch without sliding. */
    fun setIndicatorSlideMode(slideMode: Int): BannerViewPager<T, VH> = this

    /** Placement of a hosted indicator; callers pass 0, the bottom centre. */
    fun setIndicatorGravity(gravity: Int): BannerViewPager<T, VH> = this

    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T, VH> {
        indicatorVisibility = visibility
        hostedIndicator?.visibility = visibility
        return this
    }

    fun setOrientation(orientation: Int): BannerViewPager<T, VH> {
        viewPager.orientation = orientation
        return this
    }

    /** The callback receives positions in the page list, not in the repeated loop. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T, VH> {
        if (!callbacks.contains(callback)) callbacks.add(callback)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseBannerAdapter<*, *>): BannerViewPager<T, VH> {
        this.adapter = adapter as BaseBannerAdapter<Any?, BaseViewHolder<Any?>>
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T, VH> {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
        return this
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T, VH> {
        this.canLoop = canLoop
        return this
    }

    fun setUserInputEnabled(enabled: Boolean) {
        viewPager.isUserInputEnabled = enabled
    }

    fun create() {
        create(null)
    }

    fun create(data: List<T?>?) {
        checkNotNull(adapter) { "BannerViewPager needs an adapter before create()" }
        showData(data)
    }

    fun refreshData(data: List<T?>?) {
        if (adapter == null) return
        showData(data)
    }

    /** Appends pages after those already shown and starts again from the first page. */
    fun addData(data: List<T?>?) {
        val current = adapter ?: return
        if (data.isNullOrEmpty()) return
        showData(ArrayList<Any?>(current.mList).apply { addAll(data) })
    }

    fun startLoop() {
        val current = adapter ?: return
        if (looping || !autoPlay || current.listSize < 2 || !isAttachedToWindow) return
        looping = true
        loopHandler.postDelayed(loopRunnable, INTERVAL_MS)
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopRunnable)
    }

    private fun showData(data: List<Any?>?) {
        val current = adapter ?: return
        stopLoop()
        current.mCanLoop = canLoop
        current.mPageClickListener = pageClickListener
        current.setData(data)
        if (viewPager.adapter !== current) {
            viewPager.adapter = current
        } else {
            current.notifyDataSetChanged()
        }
        viewPager.setCurrentItem(startPosition(), false)
        updateIndicator()
        startLoop()
    }

    private fun startPosition(): Int {
        val current = adapter ?: return 0
        return if (current.isLooping) current.listSize * (BaseBannerAdapter.LOOP_TIMES / 2) else 0
    }

    private fun realPosition(position: Int): Int = adapter?.getRealPosition(position) ?: position

    private fun updateIndicator() {
        val target = indicator ?: return
        target.setPageSize(adapter?.listSize ?: 0)
        target.onPageSelected(realPosition(viewPager.currentItem))
    }

    /** Moves a looping banner that nears either end of its repeats back to the middle. */
    private fun recenter() {
        val current = adapter ?: return
        if (!current.isLooping) return
        val size = current.listSize
        val item = viewPager.currentItem
        if (item < size || item >= current.itemCount - size) {
            recentering = true
            viewPager.setCurrentItem(startPosition() + item % size, false)
            recentering = false
        }
    }

    private fun turnPage() {
        val current = adapter
        if (!looping || current == null) return
        val size = current.listSize
        if (size > 1) {
            val next = viewPager.currentItem + 1
            if (current.isLooping) {
                viewPager.setCurrentItem(next, true)
            } else {
                viewPager.setCurrentItem(next % size, next < size)
            }
        }
        loopHandler.postDelayed(loopRunnable, INTERVAL_MS)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    private companion object {
        /**
         * The page-turn interval is fixed in this stub, while the library's banner lets
         * setInterval change it, with three seconds as its default.
         */
        const val INTERVAL_MS = 3000L
    }
}
