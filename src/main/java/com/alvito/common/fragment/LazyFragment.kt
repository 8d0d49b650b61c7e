package com.alvito.common.fragment

import androidx.fragment.app.Fragment

/**
 * Fragment that reports when it becomes visible to the user: when it is resumed and not hidden,
 * which also covers a page of a ViewPager2 becoming the current one.
 */
abstract class LazyFragment : Fragment() {

    /**
     * Set by the subclass once its view exists; before that no visibility is reported.
     */
    var mViewCreated = false

    private var isFirstVisible = true
    private var isVisibleToUser = false

    /**
     * Layout of subclasses that inflate a layout resource.
     */
    protected open fun getLayoutRes(): Int = 0

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            dispatchVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            dispatchVisible(!hidden)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewCreated = false
        isVisibleToUser = false
    }

    private fun dispatchVisible(visible: Boolean) {
        if (!mViewCreated || visible == isVisibleToUser) {
            return
        }
        isVisibleToUser = visible
        if (visible) {
            onVisible(isFirstVisible)
            isFirstVisible = false
        }
    }

    /**
     * 页面可见; isFirstVisible is true only the first time.
     */
    open fun onVisible(isFirstVisible: Boolean) {
    }
}
