/*
 * Feeds a ViewPager2 with pageCount pages, each a WebViewMenuFragment built from its position and
 * the shared cartCount, both passed as strings.
 */
package com.alvito.baifude.mod.webview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvito.baifude.mod.webview.ui.fragment.WebViewMenuFragment

class WebViewMenuAdapter(
    private val pageCount: Int,
    private val cartCount: Int,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * A pageCount of zero gives an empty pager.
     */
    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        return WebViewMenuFragment.newInstance(position.toString(), cartCount.toString())
    }
}
