/*
 * Renders a CMS component as a row of category tabs above a ViewPager2 of slice fragments, with
 * one page for each category whose seniors are not empty. Any other content type instead posts a
 * delayed refresh event. onBindViewHolder collects the titles and fragments, buildTabLayout and
 * buildAnyTabs fill the DslTabLayout, and setupTabVp links pager and tabs in both directions. A
 * page change selects its tab and resizes the pager to that page's measured height. A tab change
 * moves the pager and restyles the old and new tab through changeTabView.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslTabLayoutConfig
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.cms.components.model.CmsComponentAggNavGridKinKongContentBean
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.DensityUtils
import com.alvito.main.R
import com.alvito.main.databinding.MainMallWithTabKkDelegateBinding
import com.alvito.main.fragment.MallKKSliceFragment
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.WeakHashMap

class MallWithTabKingKongDelegate(val fragment: Fragment, val rv: RecyclerView) :
    ItemViewDelegate<CmsComponentBean,MallWithTabKingKongDelegate.ViewHolder>() {

    /**
     * Holds the last callback created by setupTabVp; each bind overwrites it, so callbacks are
     * tracked per pager in mPageCallbacks.
     */
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Maps each pager to the callback registered on it, so a recycled holder's old callback is
     * unregistered before a new one is added; the weak keys do not keep pagers alive.
     */
    private val mPageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    class ViewHolder(val binding: MainMallWithTabKkDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallWithTabKkDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        val bean = item.content
        if (bean is CmsComponentAggNavGridKinKongContentBean){
            val categoriesList = bean.categories
            //标题
            val titles = ArrayList<String>()
            // 每个有内容的分类对应一个fragment
            val fragments = ArrayList<Fragment>()
            categoriesList?.forEach {
                // Categories with null or empty seniors get neither a title nor a page, so titles
                // and fragments stay index-aligned.
                if (!it.seniors.isNullOrEmpty()) {
                    titles.add(it.name ?: "")
                    fragments.add(MallKKSliceFragment.newInstance(it.name ?: "",it.seniors,item.floorNum))
                }
            }
            if (titles.isNotEmpty()) {
                // A limit equal to the page count keeps every created page retained, so fragment
                // views stay available when onPageSelected measures them.
                holder.binding.vp2.offscreenPageLimit = titles.size
                holder.binding.root.visibility = View.VISIBLE
            } else {
                // With no usable category the row is hidden, but the adapter and callbacks below
                // are still set up with empty lists.
                holder.binding.root.visibility = View.GONE
            }
            buildTabLayout(holder, titles ,bean)
            val adapter = MallKKVPAdapter(fragment, titles, fragments)
            holder.binding.vp2.adapter = adapter
            holder.binding.tabLayout.visibility = View.VISIBLE
            holder.binding.tabTwoLayout.visibility = View.GONE
            setupTabVp(
                holder.binding.vp2, holder.binding.tabLayout, fragments,
                bean.tabColor, bean.tabActiveColor)
            return
        }
        // Content of any other type is not drawn; the item is posted on the refresh event after 50
        // ms.
        LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
        return
    }

    /**
     * 顶部分类标题栏
     */
    private fun buildTabLayout(
        holder: ViewHolder, titles: ArrayList<String> ,
        content: CmsComponentAggNavGridKinKongContentBean
    ) {
        holder.binding.tabLayout.removeAllViews()
        holder.binding.tabTwoLayout.removeAllViews()
        val config = DslTabLayoutConfig(holder.binding.tabLayout)

        // Both colors are overwritten on the bean here, so setupTabVp, which reads the bean colors
        // after this call, also receives "#333333" for each.
        content.tabActiveColor = "#333333"
        content.tabColor = "#333333"
        config.tabSelectColor=Color.parseColor(getColor(content.tabActiveColor,false))
        config.tabDeselectColor = Color.parseColor(getColor(content.tabColor,true))
        holder.binding.tabLayout.tabLayoutConfig = config

        // A single category hides the tab strip and adds no tab views, so only the pager shows.
        if (titles.size == 1) {
            holder.binding.tabContainer.visibility = View.GONE
        } else {
            holder.binding.tabContainer.visibility = View.VISIBLE
            buildAnyTabs(holder, titles ,content)
        }
    }

    private fun buildAnyTabs(
        holder: ViewHolder, titles: ArrayList<String> ,
        content: CmsComponentAggNavGridKinKongContentBean
    ) {
        holder.binding.tabTwoLayout.visibility = View.GONE
        holder.binding.tabLayout.visibility = View.VISIBLE
        var tab: View?
        var textView: TextView?
        var tabSelect: View
        titles.forEachIndexed { index, title ->
            var title = title
            tab = LayoutInflater.from(holder.binding.tabLayout.context)
                .inflate(R.layout.main_mall_cms_kk_tab, null)
            // This return is non-local because forEachIndexed is inline: it ends buildAnyTabs and
            // skips the remaining titles.
            if (tab == null) return
            textView = tab?.findViewById(R.id.tv_tab)
            tabSelect = tab?.findViewById(R.id.view_indicator)!!
            // Only the first tab starts with its indicator shown; later changes go through
            // changeTabView.
            if (index == 0) {
                tabSelect.visibility = View.VISIBLE
            } else {
                tabSelect.visibility = View.INVISIBLE
            }
            if (!LanguageUtil.isEN()) {
                // Outside English a title keeps at most four characters, e.g. a six-character name
                // shows only its first four.
                if (title.length > 4) {
                    title = title.substring(0, 4)
                }
            }
            textView!!.text = title
            textView!!.setTextColor(Color.parseColor(getColor(content.tabColor,false)))
            holder.binding.tabLayout.addView(tab)
        }
    }

    /**
     * 绑定tab
     */
    private fun setupTabVp(
        vp2: ViewPager2,
        mTabLayout: DslTabLayout?,
        mFragmentList: ArrayList<Fragment>,
        tabColor: String?,
        tabActiveColor: String?
    ) {
        // 注册页面切换回调
        mPageCallbacks[vp2]?.let { vp2.unregisterOnPageChangeCallback(it) }
        // Because the stored callback was unregistered just above, a pager that is rebound many
        // times has only this one listener.
        mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any failure, such as a position past the end of the fragment list, is only
                // printed so paging continues.
                try {
                    mTabLayout?.setCurrentItem(position)
                    // Fits the pager to the newly shown page; a page whose view is not created yet
                    // is skipped by the null check in updatePagerHeightForChild.
                    updatePagerHeightForChild(mFragmentList[position].view, vp2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mTabLayout?.onPageScrollStateChanged(state)
            }
        }
        vp2.registerOnPageChangeCallback(mPageChangeCallback!!)
        mPageCallbacks[vp2] = mPageChangeCallback!!
        // Tab selection drives the pager, and onPageSelected drives the tab, so the two stay in
        // step whichever side the change starts from.
        mTabLayout?.observeIndexChange { fromIndex, toIndex, fromUser, fling ->
            vp2.currentItem = toIndex
            changeTabView(toIndex, fromIndex, mTabLayout, tabColor, tabActiveColor, mFragmentList.size)
        }
    }

    fun changeTabView(
        selectPosition: Int,
        unSelectPosition: Int,
        mTabLayout: DslTabLayout?,
        tabColor: String?,
        tabActiveColor: String?,
        size: Int
    ) {
        // Tabs are found by child index, so they must have been added in title order; with one
        // category no tab views exist, getChildAt returns null and nothing changes.
        val tabSelect = mTabLayout?.getChildAt(selectPosition) ?: return
        // Only the last tab gets a 15 dp right margin, e.g. index 2 of 3 tabs; nothing removes
        // that margin again.
        if (selectPosition == size - 1) {
            val layoutParams = tabSelect.layoutParams as DslTabLayout.LayoutParams
            layoutParams.rightMargin = DensityUtils.dip2px(tabSelect.context, 15f)
            tabSelect.layoutParams = layoutParams
        }
        val tvSelect: TextView = tabSelect.findViewById(R.id.tv_tab)
        tabSelect.findViewById<View>(R.id.view_indicator).visibility = View.VISIBLE
        tvSelect.setTextColor(Color.parseColor(getColor(tabActiveColor,true)))
        val textSizePosition = 20f
        val textSizeUnPosition = 16f
        tvSelect.textSize = textSizePosition
        // A negative previous index means there is no tab to restyle; returning here also skips
        // the typeface reset below.
        if (unSelectPosition < 0) return
        val tab2 = mTabLayout.getChildAt(unSelectPosition) ?: return
        val tvUnSelect: TextView = tab2.findViewById(R.id.tv_tab)
        tab2.findViewById<View>(R.id.view_indicator).visibility = View.INVISIBLE
        tvUnSelect.setTextColor(Color.parseColor(getColor(tabColor,false)))
        tvUnSelect.textSize = textSizeUnPosition
        //选中tv的字体设为默认字体
        tvSelect.typeface = Typeface.DEFAULT
    }

    /**
     * 更新Pager控件的高度
     *
     * @param view 子页面
     * @param pager ViewPager2控件
     */
    fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view == null) return
        // The measurement runs later from the view's message queue instead of inside the current
        // callback.
        view.post {
            // The page is measured at its exact current width with unbounded height, which gives
            // the height its content asks for.
            val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)
            // Layout params are reassigned only when the height differs, so equal heights cause no
            // new layout request.
            if (pager.layoutParams.height != view.measuredHeight) {
                val params = pager.layoutParams
                params.height = view.measuredHeight
                pager.layoutParams = params
            }
        }
    }

    /**
     * Turns a color string into one Color.parseColor accepts; ac only picks the fallback,
     * "#247DFF" when true and "#333333" when false, used for null, empty or any other length.
     */
    private fun getColor(color: String?, ac: Boolean): String {
        if (!TextUtils.isEmpty(color)){
            //如果长度=4且包含#号，扩展为7位颜色值
            if (color?.length==4&&color.contains("#")){
                val a = color.substring(0,1)
                val b = color.substring(1,2)
                val c = color.substring(1,2)
                val d = color.substring(2,3)
                val e = color.substring(2,3)
                val f = color.substring(3,4)
                val j = color.substring(3,4)
                return a+b+c+d+e+f+j
            }else if (color?.length==7&&color.contains("#")){
                return color
            }
        }
        return if (ac) "#247DFF" else  "#333333"
    }
}
