/*
 * Supplies ViewPager2 with one web-page fragment per CMS tab, picking the fragment class from
 * MultiTabWebViewConfig's load strategy. createFragment builds each tab's URL and records the new
 * fragment in a map keyed by position. onPageSelected and refreshAllWebViewUrls find fragments by
 * position, first in that map and then in the host's child FragmentManager. The tab list is shared
 * with the caller and replaced in place by updateData.
 */
package com.alvito.baifude.mod.multitabmall.adapter

import android.annotation.SuppressLint
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvito.baifude.mod.multitabmall.config.MultiTabWebViewConfig
import com.alvito.baifude.mod.multitabmall.fragment.MultiTabWebReuseFragment
import com.alvito.baifude.mod.multitabmall.fragment.MultiTabWebReuseFragment_Lazy
import com.alvito.cms.components.model.CmsComponentMultiTabsItem
import com.alvito.common.utils.TurnUtils

/**
 * Keeps the caller's list object rather than a copy, so updateData's clear and addAll change the
 * caller's list too, and getItemCount follows it.
 */
class MultiTabViewPagerAdapter(
    fragment: Fragment,
    private val tabs: ArrayList<CmsComponentMultiTabsItem>
) : FragmentStateAdapter(fragment) {

    //已创建Fragment的缓存
    private val fragmentList = mutableMapOf<Int, Fragment>()

    /**
     * FragmentStateAdapter keeps its pages in this manager, so fragments it restored after
     * recreation can be found here by tag even when fragmentList has no entry.
     */
    private val hostFragmentManager = fragment.childFragmentManager

    companion object {
        private const val TAG = "MultiTabViewPagerAdapter"
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * With position 2 and linkUrl L, the URL is TurnUtils.wildcardUrl("L#mt_tab=2"). A null or
     * empty link gives about:blank with no tab marker.
     */
    override fun createFragment(position: Int): Fragment {
        val startTime = System.currentTimeMillis()

        val baseUrl = tabs[position].linkUrl.orEmpty()
        val wrappedUrl = if (baseUrl.isEmpty()) {
            "about:blank"
        } else {
            TurnUtils.wildcardUrl("$baseUrl#mt_tab=$position")
        }

        // 根据配置创建对应的 Fragment
        val fragment = when (MultiTabWebViewConfig.getCurrentStrategy()) {

            MultiTabWebViewConfig.LoadStrategy.PRELOAD -> {
                Log.d(TAG, "[PERF] createFragment: 使用预加载方案, position=$position")
                MultiTabWebReuseFragment.newInstance(wrappedUrl, position)
            }

            MultiTabWebViewConfig.LoadStrategy.LAZY -> {
                Log.d(TAG, "[PERF] createFragment: 使用懒加载方案, position=$position")
                MultiTabWebReuseFragment_Lazy.newInstance(wrappedUrl, position)
            }
        }

        // Replaces any earlier entry for this position. Nothing in this class removes entries, so
        // the map keeps the last fragment built for each slot.
        fragmentList[position] = fragment

        val endTime = System.currentTimeMillis()
        Log.d(
            TAG,
            "[PERF] createFragment: position=$position, 方案=${MultiTabWebViewConfig.getCurrentStrategy().name}, 耗时=${endTime - startTime}ms, URL=${wrappedUrl.take(50)}..."
        )

        return fragment
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newTabs: ArrayList<CmsComponentMultiTabsItem>) {
        tabs.clear()
        tabs.addAll(newTabs)
        // Rebinds every page, since any tab may have changed after the in-place replacement.
        notifyDataSetChanged()
    }

    /**
     * Null while no fragment exists for this position.
     */
    fun getFragment(position: Int): Fragment? = fragmentAt(position)

    /**
     * Checks the position map first, then the tag "f" plus item id, which is the tag
     * FragmentStateAdapter gives its pages. With default ids, position 3 looks for "f3". Returns
     * null if neither finds a fragment.
     */
    private fun fragmentAt(position: Int): Fragment? =
        fragmentList[position] ?: hostFragmentManager.findFragmentByTag("f${getItemId(position)}")

    /**
     * --- 当页面被选中时，用于懒加载的手动触发 ---
     */
    fun onPageSelected(position: Int) {
        val startTime = System.currentTimeMillis()
        val currentStrategy = MultiTabWebViewConfig.getCurrentStrategy()
        Log.d(
            TAG,
            "[PERF] onPageSelected: 页面选中 position=$position, 方案=${currentStrategy.name}"
        )

        // 只有在懒加载方案下，才需要手动触发加载
        if (currentStrategy == MultiTabWebViewConfig.LoadStrategy.LAZY) {
            // The safe cast gives null both when no fragment exists and when the fragment is the
            // preload class, and both cases fall through to the warning.
            val lazyFragment = fragmentAt(position) as? MultiTabWebReuseFragment_Lazy
            lazyFragment?.let {
                //如果找到了Fragment，就触发它的懒加载方法
                Log.d(TAG, "[PERF] onPageSelected: Fragment已创建，触发懒加载")
                it.lazyLoadWebView()
            } ?: run {
                //如果没找到，打印日志
                Log.w(
                    TAG,
                    "[PERF] onPageSelected: Fragment未创建，position=$position, fragmentList大小=${fragmentList.size}, fragmentList keys=${fragmentList.keys}"
                )
            }
        } else {
            Log.d(TAG, "[PERF] onPageSelected: 预加载方案，无需手动触发加载")
        }

        val endTime = System.currentTimeMillis()
        Log.d(TAG, "[PERF] onPageSelected: 处理耗时=${endTime - startTime}ms")
    }

    /**
     * 刷新所有WebView的URL
     */
    fun refreshAllWebViewUrls() {
        // Read once, so every tab in this pass takes the same branch.
        val strategy = MultiTabWebViewConfig.getCurrentStrategy()
        Log.d(TAG, "refreshAllWebViewUrls: 开始刷新所有WebView的URL, 方案=${strategy.name}")
        Log.d(TAG, "refreshAllWebViewUrls: fragmentList大小=${fragmentList.size}")

        tabs.forEachIndexed { index, tabItem ->
            val baseUrl = tabItem.linkUrl.orEmpty()
            val wrappedUrl = if (baseUrl.isEmpty()) {
                "about:blank"
            } else {
                // Same URL rule as createFragment, so each reload gives a tab the URL a new
                // fragment would get. Positions with no fragment yet are skipped.
                TurnUtils.wildcardUrl("$baseUrl#mt_tab=$index")
            }

            Log.d(TAG, "refreshAllWebViewUrls: 位置=$index, 新URL=$wrappedUrl")

            // 根据方案类型，分别获取对应的 Fragment 并调用其统一的 reloadUrl 方法
            when (strategy) {
                MultiTabWebViewConfig.LoadStrategy.PRELOAD -> {
                    val fragment = fragmentAt(index) as? MultiTabWebReuseFragment
                    Log.d(
                        TAG,
                        "refreshAllWebViewUrls: 位置=$index, fragment=$fragment (预加载方案)"
                    )
                    fragment?.reloadUrl(wrappedUrl)
                }

                MultiTabWebViewConfig.LoadStrategy.LAZY -> {
                    val lazyFragment = fragmentAt(index) as? MultiTabWebReuseFragment_Lazy
                    Log.d(
                        TAG,
                        "refreshAllWebViewUrls: 位置=$index, fragment=$lazyFragment (懒加载方案)"
                    )
                    lazyFragment?.reloadUrl(wrappedUrl)
                }
            }
        }
        Log.d(TAG, "refreshAllWebViewUrls: 刷新完成")
    }
}
