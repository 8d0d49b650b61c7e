/*
 * Renders a CMS navigation-grid component as a horizontally paged banner, with five entries per
 * row and a configured number of rows per page. onBindViewHolder checks the content, splits its
 * list into pages and hands them to setupViewPager. setupViewPager styles the separate indicator
 * and builds a BannerViewPager, whose BannerViewHolder lays each page out in a five-column grid.
 * Content of the wrong type, or an empty list, is not drawn; instead the host is asked through
 * callBack to refresh the page. The pager's height follows the row count of the page currently
 * selected.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.cms.components.R
import com.alvito.cms.components.callback.CmsComponentNavgridPictureInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentNavgridPictureDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentNavGridSuperKinKongContentBean
import com.alvito.cms.components.model.CmsNavGridSuperKKSenior
import com.alvito.cms.components.utils.AppSourceEnum
import com.alvito.cms.components.utils.CmsBitmapFromDrawableUtils
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Item delegate for the MultiType list. appSource picks the indicator drawables and is passed
 * down, with callBack, to the grid adapter of each page.
 */
class CmsComponentNavgridPictureDelegate(
    private val appSource: String,
    private val callBack: CmsComponentNavgridPictureInToOutCallBack
) : ItemViewDelegate<CmsComponentBean, CmsComponentNavgridPictureDelegate.ViewHolder>() {

    /**
     * One banner page: it receives its slice of navigation entries and fills the page's
     * RecyclerView with them. item is kept so that an empty page can be reported back through
     * callBack.
     */
    class BannerViewHolder(
        private val item: CmsComponentBean,
        itemView: View,
        private val floorNum: String?,
        private val appSource: String,
        private val callBack: CmsComponentNavgridPictureInToOutCallBack
    ) : BaseViewHolder<ArrayList<CmsNavGridSuperKKSenior>>(itemView) {

        private val recyclerView: RecyclerView = findView(R.id.recyclerView)

        override fun bindData(
            data: ArrayList<CmsNavGridSuperKKSenior>?, position: Int, pageSize: Int
        ) {
            // An empty page shows nothing and asks the host to refresh the component instead.
            if (data.isNullOrEmpty()) {
                callBack.onRefreshCmsComponentPage(item)
                return
            }
            // 编号格式为 "行-列"，列取 1..5
            data.forEachIndexed { index, _ ->
                data[index].hpBanenrNum =
                    (index / 5 + 1).toString() + "-" + ((index + 1) % 5).let { if (it != 0) it else 5 }
            }
            // Numbering restarts on every page, because data is a single page. For example, index
            // 4 gives "1-5" and index 7 gives "2-3", which matches the five grid columns set here.
            val layoutManager = GridLayoutManager(recyclerView.context, 5)
            // A new adapter is built on every bind, so the grid shows this page's entries with the
            // numbers just assigned.
            val adapter = CmsComponentNavgridPictureAdapter(appSource, floorNum, data, callBack)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    class ViewHolder(val binding: CmsComponentNavgridPictureDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            CmsComponentNavgridPictureDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Content of any other type cannot be laid out here, so the refresh request is posted 50
        // ms later and binding stops.
        if (item.content !is CmsComponentNavGridSuperKinKongContentBean) {
            holder.binding.root.postDelayed({ callBack.onRefreshCmsComponentPage(item) }, 50)
            return
        }
        val contentBean = item.content as CmsComponentNavGridSuperKinKongContentBean
        // A missing or empty list is handled the same way as wrong content: a delayed refresh and
        // no layout.
        if (contentBean?.list.isNullOrEmpty()) {
            holder.binding.root.postDelayed({ callBack.onRefreshCmsComponentPage(item) }, 50)
            return
        }
        holder.itemView.isVisible = true
        // row defaults to 1 when unset, and each page holds row * 5 entries. For example, 12
        // entries with row 2 give pages of 10 and 2.
        val row = contentBean.row ?: 1
        val maxNumber = 5

        //一排五个，一个批次展示 row 行导航
        val wrappedList: List<ArrayList<CmsNavGridSuperKKSenior>> = splitListIntoChunks(
            contentBean.list!!, row * maxNumber
        ).map {
            ArrayList(it)
        }
        // A single page needs no indicator, so the indicator is shown only when there are two or
        // more pages.
        holder.binding.indicatorView.isVisible = wrappedList.size > 1
        setupViewPager(
            item,
            wrappedList,
            holder.binding.bannerView,
            holder.binding.indicatorView,
            item.floorNum,
            appSource,
            row
        )
    }

    /**
     * Thin wrapper over chunked, where the last chunk holds the remainder. Its only caller passes
     * row * 5, so the default step is not used.
     */
    private fun splitListIntoChunks(
        sourceList: List<CmsNavGridSuperKKSenior>,
        step: Int = 3
    ): List<List<CmsNavGridSuperKKSenior>> {
        return sourceList.chunked(step)
    }

    private fun setupViewPager(
        item: CmsComponentBean,
        sliders: List<ArrayList<CmsNavGridSuperKKSenior>>,
        mViewPager: BannerViewPager<ArrayList<CmsNavGridSuperKKSenior>, BannerViewHolder>,
        indicatorView: CmsComponentBannerIndicator,
        floorNum: String?,
        appSource: String,
        row: Int
    ) {
        // No pages means there is nothing to configure.
        if (sliders.isEmpty()) return
        val indicatorSelectDrawableRes: Int
        // BFD gets its own selected and unselected indicator drawables; every other app source
        // shares the dfflw pair.
        if (TextUtils.equals(this.appSource, AppSourceEnum.BFD.name)) {
            indicatorSelectDrawableRes = R.drawable.cms_bfd_navgrid_picture_select
        } else {
            indicatorSelectDrawableRes = R.drawable.cms_dfflw_navgrid_picture_select
        }
        val indicatorUnSelectDrawableRes =
            if (TextUtils.equals(this.appSource, AppSourceEnum.BFD.name)) {
                R.drawable.cms_bfd_nagrid_picture_unselect
            } else {
                R.drawable.cms_dfflw_navgrid_picture_unselect
            }

        // The drawable is mutated before tinting, so the theme color does not spread to other
        // users of the same resource. A bitmap that fails to build becomes null and is passed on
        // as null.
        val indicatorSelectBitmap =
            ContextCompat.getDrawable(indicatorView.context, indicatorSelectDrawableRes)?.mutate()
                ?.let {
                    if (it is GradientDrawable) {
                        it.setColor(Color.parseColor(callBack.getGlobalThemeColor()))
                    }
                    try {
                        CmsBitmapFromDrawableUtils.createBitmapFromDrawable(it)
                    } catch (e: Exception) {
                        null
                    }
                }
        // Gap and sizes are given in dp and converted to pixels for the current screen density.
        indicatorView.setIndicatorGap(SizeUtils.dp2px(4f))//间隔
            .setIndicatorDrawable(
                indicatorUnSelectDrawableRes,
                indicatorSelectDrawableRes,
                indicatorSelectBitmap
            )//背景
            .setIndicatorSize(
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(3f)
            )//宽高

        mViewPager.setIndicatorView(indicatorView).setIndicatorSlideMode(0)
            .setIndicatorVisibility(View.GONE).setIndicatorGravity(0)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 按当前页实际的导航行数调整高度
                    val pageRows = ((sliders.getOrNull(position)?.size ?: 0) + 4) / 5
                    mViewPager.layoutParams?.let {
                        // Height is one cell height per row shown, capped at row. A last page of 7
                        // entries gives (7 + 4) / 5 = 2 rows, so with row 3 the pager is two cells
                        // tall.
                        it.height = minOf(pageRows, row) * getRecyclerViewHeight()
                        // Assigning layoutParams again is what requests a new layout with the
                        // changed height.
                        mViewPager.layoutParams = it
                    }
                }
            })
            .setAdapter(
                object : BaseBannerAdapter<ArrayList<CmsNavGridSuperKKSenior>, BannerViewHolder>() {
                    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
                        // Each page holder gets the component, floor number, app source and
                        // callback, for use by its grid adapter and by the empty-page refresh.
                        return BannerViewHolder(item, itemView, floorNum, appSource, callBack)
                    }

                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.cms_component_navgrid_picture_banner_item
                    }
                }
            ).create()
        // Looping is turned off, so paging stops at the first and last pages; create(sliders) then
        // supplies the page list.
        mViewPager.setCanLoop(false)
        mViewPager.create(sliders)
    }

    /**
     * Height of one grid row: screen width minus 26 dp, divided by five columns. For example, 1080
     * px at density 3 gives (1080 - 78) / 5 = 200 px.
     */
    fun getRecyclerViewHeight(): Int {
        return (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f)) / 5
    }

    /**
     * Auto-scroll starts when the row is attached to the window and stops when it is detached, so
     * a banner that has left the screen does not keep paging.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.binding.bannerView.startLoop()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.bannerView.stopLoop()
    }
}
