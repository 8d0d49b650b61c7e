/*
 * Renders a CMS size nav grid component inside a multitype list. Depending on the configured row
 * count and the number of cells, it shows a single-line strip, a fixed five-column grid, or a
 * five-cell head row followed by a paged banner. onBindViewHolder checks the bean and hands off to
 * one of the three show methods. Each show method clears old item decorations, sets which of the
 * two RecyclerViews, the banner container and the bottom indicator are visible, and installs
 * adapters. Overflow cells are chunked into pages for setupViewPager, which styles the indicator,
 * resizes the pager per page and builds BannerViewHolder pages, each with its own five-column
 * grid. Cell beans are changed in place through showBigImage, so that flag reflects whichever bind
 * touched them last.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentSizeNavGridInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentSizeNavGridDelegateAdapterBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSizeNavGridContentBean
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsBitmapFromDrawableUtils
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator
import com.alvito.cms.components.widgets.CmsGridItemDecoration
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Item delegate for size nav grid beans. appSource picks the indicator drawables, isEnglish is
 * forwarded to most cell adapters, and callBack is passed to every adapter, receives refresh
 * requests and supplies the theme colour for the selected indicator dot.
 */
class CmsComponentSizeNavGridDelegate(
    private val appSource: String,
    private val isEnglish: Boolean = false,
    private val callBack: CmsComponentSizeNavGridInToOutCallBack,
) :
    ItemViewDelegate<CmsComponentBean, CmsComponentSizeNavGridDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CmsComponentBean,
    ) {
        // Binding requires content of type CmsComponentSizeNavGridContentBean with a non-empty
        // list. If either check fails, the holder's views are not touched and the page is asked to
        // refresh.
        val sizeNavGridContentBean = item.content
        if (sizeNavGridContentBean !is CmsComponentSizeNavGridContentBean) {
            // The refresh request is posted on the root view and runs 50 ms later, not during the
            // bind pass itself.
            holder.binding.root.postDelayed({
                callBack.onRefreshCmsComponentPage(item)
            }, 50)
            return
        }

        val dataList = sizeNavGridContentBean.list
        // Because a null or empty list returns here, the show methods always receive at least one
        // cell, so their size-0 case is never reached.
        if (dataList.isNullOrEmpty()) {
            holder.binding.root.postDelayed({
                callBack.onRefreshCmsComponentPage(item)
            }, 50)
            return
        }
        // A missing row counts as 1. The one-row layout receives row as is, while the two-row and
        // three-row layouts receive row - 1 (1 and 2). Only in those two layouts do the first five
        // cells sit in rvFirst, so that value is the number of rows left for each banner page.
        val row = sizeNavGridContentBean.row ?: 1
        // Any row value other than 1, 2 or 3 matches the empty else branch, so the holder keeps
        // whatever its previous bind set up.
        when (row) {
            1 -> showOneRow(holder, dataList, (item.floorNum ?: ""), row, item)
            2 -> showTwoRow(holder, dataList, (item.floorNum ?: ""), row - 1, item)
            3 -> showThreeRow(holder, dataList, (item.floorNum ?: ""), row - 1, item)
            else -> {}
        }
    }


    /**
     * One-row layout. Up to five cells form a single strip in rvSecond. With more than five, every
     * cell goes into banner pages of five (row is 1 here), so 12 cells give pages of 5, 5 and 2
     * and the bottom indicator shows.
     */
    private fun showOneRow(
        holder: ViewHolder,
        dataList: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String,
        row: Int,
        item: CmsComponentBean
    ) {
        // Holders are recycled across binds, and the other show methods add a decoration to
        // rvSecond. Clearing first stops decorations from stacking up on the same view.
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        when (dataList.size) {
            in 0..5 -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.GONE
                    indicatorViewBottom.visibility = View.GONE
                    rvSecond.visibility = View.VISIBLE
                }
                // One or two cells get their own adapters with a single column. Three to five
                // cells get one column per cell, so the cells share the width equally.
                when (dataList.size) {
                    1 -> {
                        holder.binding.rvSecond.apply {
                            // In GridLayoutManager(context, spanCount, 1, false), orientation 1 is
                            // RecyclerView.VERTICAL and reverse layout is off.
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine1Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    2 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine2Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    3, 4, 5 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, dataList.size, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLineAdapter(
                                    dataList,
                                    floorNum,
                                    callBack, isEnglish = isEnglish
                                )
                        }
                    }
                }
            }
            else -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    rvSecond.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.VISIBLE
                    // There is no head row in this branch, so every cell, including the ones on
                    // later pages, is flagged as a big image.
                    for (cell in dataList) {
                        cell.showBigImage = true
                    }
                    // row is 1 here, so each page holds five cells. chunked keeps the order and
                    // leaves any shorter remainder as the last page.
                    val sliders =
                        splitListIntoChunks(dataList, row * 5).map { ArrayList(it) }
                    // The bottom indicator is shown only when there are at least two pages. For
                    // example, 6 cells give pages of 5 and 1, so it is visible.
                    indicatorViewBottom.visibility =
                        if (sliders.size > 1) View.VISIBLE else View.GONE
                    holder.binding.apply {
                        // needAddOneHPBannerNum is false here, while the layouts with a head row
                        // pass true.
                        setupViewPager(
                            item,
                            sliders,
                            bannerView,
                            indicatorViewBottom,
                            (item.floorNum ?: ""),
                            appSource,
                            isEnglish,
                            false,
                            row
                        )
                    }
                }
            }
        }
    }

    /**
     * Two-row layout, where row arrives as 1. Up to five cells reuse the single strip, 6 to 10
     * fill two rows of five in rvSecond, and more than 10 put the first five in rvFirst and the
     * rest in banner pages of five. For example, 13 cells give a head of 5 and pages of 5 and 3.
     */
    private fun showTwoRow(
        holder: ViewHolder,
        dataList: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String,
        row: Int,
        item: CmsComponentBean
    ) {
        // Both RecyclerViews are cleared because either one may get a decoration in the branches
        // below. This keeps at most one decoration on each.
        while (holder.binding.rvFirst.itemDecorationCount > 0) {
            holder.binding.rvFirst.removeItemDecorationAt(0)
        }
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        when (dataList.size) {
            in 0..5 -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.GONE
                    indicatorViewBottom.visibility = View.GONE
                    rvSecond.visibility = View.VISIBLE
                }
                when (dataList.size) {
                    1 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine1Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    2 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine2Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    3, 4, 5 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, dataList.size, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLineAdapter(
                                    dataList,
                                    floorNum,
                                    callBack, isEnglish = isEnglish
                                )
                        }
                    }
                }
            }
            in 6..10 -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.GONE
                    indicatorViewBottom.visibility = View.GONE
                    rvSecond.visibility = View.VISIBLE
                    // The decoration is built with a transparent colour resource and
                    // setShowLastLine(false). It is added only after the clearing loops above have
                    // run.
                    var decoration: CmsGridItemDecoration =
                        CmsGridItemDecoration.Builder(holder.binding.root.context)
                            .setColorResource(R.color.cms_col_00000000)
                            .setShowLastLine(false)
                            .build()
                    holder.binding.rvSecond.addItemDecoration(decoration)
                    holder.binding.rvSecond.apply {
                        layoutManager =
                            GridLayoutManager(holder.binding.rvSecond.context, 5, 1, false)
                        // Only the first five cells are flagged big and the rest are set false
                        // explicitly. The beans are shared, so an earlier bind through another
                        // branch may have left the flag true.
                        for (indexedValue in dataList.withIndex()) {
                            val index = indexedValue.index
                            val cell = indexedValue.value
                            cell.showBigImage = index < 5
                        }
                        adapter = CmsComponentSizeNavGridAdapter(
                            dataList,
                            floorNum,
                            callBack, isEnglish = isEnglish
                        )
                    }
                }
            }
            else -> {
                holder.binding.apply {
                    rvFirst.visibility = View.VISIBLE
                    rvSecond.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.VISIBLE
                    var decoration: CmsGridItemDecoration =
                        CmsGridItemDecoration.Builder(holder.binding.root.context)
                            .setColorResource(R.color.cms_col_00000000)
                            .setShowLastLine(false)
                            .build()
                    holder.binding.rvFirst.addItemDecoration(decoration)
                    holder.binding.rvFirst.apply {
                        layoutManager = GridLayoutManager(holder.binding.rvFirst.context, 5, 1, false)
                        val listFirst = ArrayList<CmsKKSizeNavGridSenior>()
                        val listSecond = ArrayList<CmsKKSizeNavGridSenior>()
                        // Indices 0 to 4 are flagged big and go to the head row. Index 5 and above
                        // go to the pager list with their flags left as they were.
                        for (index in 0 until dataList.size) {
                            when (index) {
                                in 0..4 -> {
                                    val cell = dataList[index]
                                    cell.showBigImage = true
                                    listFirst.add(cell)
                                }
                                else -> {
                                    if (index > 4) {
                                        listSecond.add(dataList[index])
                                    }
                                }
                            }
                        }
                        // The rvFirst adapter gets only the head cells, which fill one row of the
                        // five-column grid.
                        adapter =
                            CmsComponentSizeNavGridAdapter(
                                listFirst,
                                floorNum,
                                callBack, isEnglish = isEnglish
                            )
                        // row is 1 here, so each page holds five of the remaining cells. For
                        // example, 8 remaining cells give pages of 5 and 3.
                        val sliders =
                            splitListIntoChunks(listSecond, row * 5).map { ArrayList(it) }
                        holder.binding.indicatorViewBottom.visibility =
                            if (sliders.size > 1) View.VISIBLE else View.GONE
                        holder.binding.apply {
                            setupViewPager(
                                item,
                                sliders,
                                bannerView,
                                indicatorViewBottom,
                                (item.floorNum ?: ""),
                                appSource,
                                isEnglish,
                                true,
                                row
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * Three-row layout, where row arrives as 2. The branches mirror showTwoRow, but the plain grid
     * holds up to 15 cells (three rows of five) and banner pages hold ten. For example, 18 cells
     * give a head of 5 and pages of 10 and 3.
     */
    private fun showThreeRow(
        holder: ViewHolder,
        dataList: ArrayList<CmsKKSizeNavGridSenior>,
        floorNum: String,
        row: Int,
        item: CmsComponentBean
    ) {
        // Cleared for the same reason as in showTwoRow: recycled holders would otherwise collect
        // one more decoration per bind.
        while (holder.binding.rvFirst.itemDecorationCount > 0) {
            holder.binding.rvFirst.removeItemDecorationAt(0)
        }
        while (holder.binding.rvSecond.itemDecorationCount > 0) {
            holder.binding.rvSecond.removeItemDecorationAt(0)
        }
        when (dataList.size) {
            in 0..5 -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.GONE
                    indicatorViewBottom.visibility = View.GONE
                    rvSecond.visibility = View.VISIBLE
                }
                when (dataList.size) {
                    1 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine1Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    2 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, 1, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLine2Adapter(
                                    dataList,
                                    floorNum,
                                    callBack
                                )
                        }
                    }
                    3, 4, 5 -> {
                        holder.binding.rvSecond.apply {
                            layoutManager =
                                GridLayoutManager(holder.binding.rvSecond.context, dataList.size, 1, false)
                            adapter =
                                CmsComponentSizeNavGridKKSingleLineAdapter(
                                    dataList,
                                    floorNum,
                                    callBack, isEnglish = isEnglish
                                )
                        }
                    }
                }
            }
            in 6..15 -> {
                holder.binding.apply {
                    rvFirst.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.GONE
                    indicatorViewBottom.visibility = View.GONE
                    rvSecond.visibility = View.VISIBLE
                    var decoration: CmsGridItemDecoration =
                        CmsGridItemDecoration.Builder(holder.binding.root.context)
                            .setColorResource(R.color.cms_col_00000000)
                            .setShowLastLine(false)
                            .build()
                    holder.binding.rvSecond.addItemDecoration(decoration)
                    holder.binding.rvSecond.apply {
                        layoutManager =
                            GridLayoutManager(holder.binding.rvSecond.context, 5, 1, false)
                        // Cells from index 5 on are reset to false, because earlier binds of the
                        // same beans may have set them true.
                        for (indexedValue in dataList.withIndex()) {
                            val index = indexedValue.index
                            val cell = indexedValue.value
                            cell.showBigImage = index < 5
                        }
                        adapter = CmsComponentSizeNavGridAdapter(
                            dataList,
                            floorNum,
                            callBack, isEnglish = isEnglish
                        )
                    }
                }
            }
            else -> {
                holder.binding.apply {
                    rvFirst.visibility = View.VISIBLE
                    rvSecond.visibility = View.GONE
                    indicatorView.visibility = View.GONE
                    easyRlBannerView.visibility = View.VISIBLE
                    var decoration: CmsGridItemDecoration =
                        CmsGridItemDecoration.Builder(holder.binding.root.context)
                            .setColorResource(R.color.cms_col_00000000)
                            .setShowLastLine(false)
                            .build()
                    holder.binding.rvFirst.addItemDecoration(decoration)
                    holder.binding.rvFirst.apply {
                        layoutManager = GridLayoutManager(holder.binding.rvFirst.context, 5, 1, false)
                        val listFirst = ArrayList<CmsKKSizeNavGridSenior>()
                        val listSecond = ArrayList<CmsKKSizeNavGridSenior>()
                        // The first five cells are flagged big and go to rvFirst. Everything from
                        // index 5 on goes to listSecond unchanged.
                        for (index in 0 until dataList.size) {
                            when (index) {
                                in 0..4 -> {
                                    dataList[index].showBigImage = true
                                    listFirst.add(dataList[index])
                                }
                                else -> {
                                    if (index > 4) {
                                        listSecond.add(dataList[index])
                                    }
                                }
                            }
                        }
                        adapter =
                            CmsComponentSizeNavGridAdapter(
                                listFirst,
                                floorNum,
                                callBack, isEnglish = isEnglish
                            )
                        // row is 2 here, so pages hold ten cells. The page-change callback shrinks
                        // the pager to one row for a short last page.
                        val sliders =
                            splitListIntoChunks(listSecond, row * 5).map { ArrayList(it) }
                        holder.binding.indicatorViewBottom.visibility =
                            if (sliders.size > 1) View.VISIBLE else View.GONE
                        holder.binding.apply {
                            setupViewPager(
                                item,
                                sliders,
                                bannerView,
                                indicatorViewBottom,
                                (item.floorNum ?: ""),
                                appSource,
                                isEnglish,
                                true,
                                row
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * Inflates with the parent's context and attachToRoot false, leaving the RecyclerView to
     * attach the item view itself.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            CmsComponentSizeNavGridDelegateAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Holds the view binding, through which the show methods reach rvFirst, rvSecond, the banner
     * container and the indicators.
     */
    class ViewHolder(val binding: CmsComponentSizeNavGridDelegateAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One page of the banner. Its cells are shown in a nested RecyclerView inside the page layout,
     * with the component bean, floorNum, isEnglish and callBack kept for that page's adapter and
     * refresh request.
     */
    class BannerViewHolder(
        private val item: CmsComponentBean,
        itemView: View,
        private val floorNum: String?,
        private val appSource: String,
        private val callBack: CmsComponentSizeNavGridInToOutCallBack,
        private val isEnglish: Boolean,
        private val needAddOneHPBannerNum: Boolean = false
    ) :
        BaseViewHolder<ArrayList<CmsKKSizeNavGridSenior>>(itemView) {
        /**
         * Looked up once, when the holder is built, from the banner item layout that the pager
         * adapter inflates.
         */
        private val recyclerView: RecyclerView =
            findView(R.id.recyclerView)

        override fun bindData(
            data: ArrayList<CmsKKSizeNavGridSenior>?,
            position: Int,
            pageSize: Int
        ) {
            // An empty page asks for a page refresh straight away. This differs from the 50 ms
            // post in onBindViewHolder.
            if (data.isNullOrEmpty()) {
                callBack.onRefreshCmsComponentPage(item)
                return
            }
            // A new five-column manager and adapter are set on every bind, so a reused page view
            // always shows that page's cells. A 10-cell page lays out as two rows and a 3-cell
            // page as one.
            val mGridLayoutManager = GridLayoutManager(recyclerView.context, 5)
            val mBannerAdapter: CmsComponentSizeNavGridAdapter = CmsComponentSizeNavGridAdapter(
                data,
                floorNum,
                callBack, isEnglish = isEnglish
            )
            recyclerView.layoutManager = mGridLayoutManager
            recyclerView.adapter = mBannerAdapter
        }
    }

    /**
     * chunked splits the list into consecutive runs of step cells, with a shorter last run when
     * the size is not a multiple of step. step must be positive or chunked throws. The show
     * methods pass 5 or 10, never the default.
     */
    private fun splitListIntoChunks(
        sourceList: List<CmsKKSizeNavGridSenior>,
        step: Int = 3
    ): List<List<CmsKKSizeNavGridSenior>> {
        return sourceList.chunked(step)
    }

    /**
     * Configures the indicator, the height-fitting page callback and the page adapter, then hands
     * the chunked pages to the pager. The show methods call it only after the banner container has
     * been made visible.
     */
    private fun setupViewPager(
        item: CmsComponentBean,
        sliders: List<ArrayList<CmsKKSizeNavGridSenior>>,
        mViewPager: BannerViewPager<ArrayList<CmsKKSizeNavGridSenior>, BannerViewHolder>,
        indicatorView: CmsComponentBannerIndicator,
        floorNum: String,
        appSource: String,
        isEnglish: Boolean,
        needAddOneHPBannerNum: Boolean = false,
        row: Int
    ) {
        // With no pages, the pager and indicator are left untouched.
        if (sliders.isNullOrEmpty()) return
        //配置指示器样式
        val selectedPointDrawable =
            if (TextUtils.equals(this.appSource, AppSourceEnum.BFD.name)) R.drawable.cms_bfd_navgrid_picture_select else R.drawable.cms_dfflw_navgrid_picture_select
        val normalPointDrawable =
            if (TextUtils.equals(this.appSource, AppSourceEnum.BFD.name)) R.drawable.cms_bfd_nagrid_picture_unselect else R.drawable.cms_dfflw_navgrid_picture_unselect
        // The drawable choice above compares the class field this.appSource, not the parameter,
        // against AppSourceEnum.BFD. mutate() lets the colour change below apply to this copy
        // alone rather than to other users of the same drawable resource.
        val dot = ContextCompat.getDrawable(indicatorView.context, selectedPointDrawable)?.mutate()
        if (dot is GradientDrawable) {
            // Only a GradientDrawable is recoloured, using the string from getGlobalThemeColor
            // parsed by Color.parseColor.
            dot.setColor(
                Color.parseColor(callBack.getGlobalThemeColor())
            )
        }
        // bitmap stays null when the drawable is missing or createBitmapFromDrawable throws. The
        // exception is swallowed, and the indicator then receives null.
        var bitmap: Bitmap? = null
        if (dot != null) {
            try {
                bitmap = CmsBitmapFromDrawableUtils.createBitmapFromDrawable(dot)
            } catch (e: Exception) {
            }
        }
        // The gap and the four sizes are given in dp and turned into pixels by SizeUtils for the
        // current display density.
        indicatorView.setIndicatorGap(SizeUtils.dp2px(4f))
            .setIndicatorDrawable(normalPointDrawable, selectedPointDrawable, bitmap)
            .setIndicatorSize(
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(3f)
            )
        //指示器的参数和样式
        mViewPager.setIndicatorView(indicatorView)
            .setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorGravity(0)
            .registerOnPageChangeCallback(
                // Fit the pager height to the grid rows of the selected page
                object : ViewPager2.OnPageChangeCallback() {
                    // Resizes the pager for the page just selected. For example, with row 2 and a
                    // 1080 px wide screen, a 10-cell page gets 2 × 216 = 432 px and a 3-cell page
                    // gets 216 px.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // A position with no matching page ends the callback with no change.
                        val pageItemCount = sliders.getOrNull(position)?.size ?: return
                        // (count + 4) / 5 is the number of five-cell grid rows, rounded up, capped
                        // at row. With row 1, every page is one row.
                        val pageRows = minOf(row, (pageItemCount + 4) / 5)
                        // The height is changed only when the pager already has layout params, and
                        // it is applied by assigning them back.
                        val params = mViewPager.layoutParams ?: return
                        // Each grid row is as tall as one column is wide, which is the screen
                        // width divided by five with no margin.
                        params.height = getRecyclerViewHeight(0f) * pageRows
                        mViewPager.layoutParams = params
                    }
                }
            )
            .setAdapter(
                object : BaseBannerAdapter<ArrayList<CmsKKSizeNavGridSenior>, BannerViewHolder>() {
                    // Every page uses the same item layout, whatever the view type.
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.cms_component_size_nav_grid_banner_item
                    }

                    // Each page's holder gets the same bean, floor number, callback and flags.
                    // Only the data passed to bindData differs.
                    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
                        return BannerViewHolder(
                            item,
                            itemView,
                            floorNum,
                            appSource,
                            callBack,
                            isEnglish,
                            needAddOneHPBannerNum = needAddOneHPBannerNum
                        )
                    }
                }
            )
            .create()
        // Looping is turned off before the pages are supplied, so swiping past the last page does
        // not wrap back to the first.
        mViewPager.setCanLoop(false)
        // The chunked pages go in here, and each one is bound through BannerViewHolder.bindData.
        mViewPager.create(sliders)
    }

    /**
     * Returns one fifth of the screen width after subtracting margin, given in dp. For example, a
     * 1080 px screen with margin 0 gives 216 px.
     */
    fun getRecyclerViewHeight(margin: Float): Int {
        return (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(margin)) / 5
    }

}
