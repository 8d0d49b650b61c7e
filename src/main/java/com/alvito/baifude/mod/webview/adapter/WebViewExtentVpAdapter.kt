package com.alvito.baifude.mod.webview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.baifude.mod.webview.ui.fragment.WebViewMenuFragment

/**
 * Pages of the web page's "..." menu: one [WebViewMenuFragment] per page of 10 actions, each told
 * its page index and the cart count.
 */
class WebViewExtentVpAdapter(
    private val pageCount: Int,
    private val cartCount: Int,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment =
        WebViewMenuFragment.newInstance(position.toString(), cartCount.toString())
}
