package com.alvito.base.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the base module's fragments, which inflate a layout resource.
 */
abstract class LazyFragment : Fragment() {

    /**
     * 布局文件
     */
    protected abstract fun getLayoutRes(): Int
}
