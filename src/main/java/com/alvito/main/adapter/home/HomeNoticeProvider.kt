/*
 * Shows a NoticeListModel row of the home list as a vertical banner that pages through notices.
 * convert configures the banner, creates it and only then feeds it the notice list. Each page is
 * bound by the nested ViewHolder, which shows a notice's title and name and, on tap, opens its
 * h5Link and reports a click tagged "notice_event".
 */
package com.alvito.main.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel
import com.alvito.main.model.home.NoticeListModel
import com.alvito.main.view.CantBannerViewpager
import com.zhpan.bannerview.BaseBannerAdapter

class HomeNoticeProvider(val fra: HomeFragment) : BaseItemProvider<HomeModel>() {

    override val itemViewType: Int
        get() = HomeMultiAdapter.NOTICE_INT

    override val layoutId: Int
        get() = R.layout.main_home_notice_provider

    override fun convert(helper: BaseViewHolder, item: HomeModel) {
        // The unchecked cast throws if any HomeModel other than a NoticeListModel reaches this
        // provider.
        val model = item as NoticeListModel
        val banner = helper.getView<CantBannerViewpager<NoticeListModel.Notice, ViewHolder>>(R.id.banner)
        banner.let {
            // The whole chain, including create(), runs again on every bind of this row. The
            // banner uses the fragment's lifecycle, has no indicator, and scrolls vertically.
            it.setLifecycleRegistry(fra.lifecycle)
                .setOnPageClickListener { _ ->
                }
                .setIndicatorVisibility(View.GONE)
                .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                .setAdapter(object :
                    BaseBannerAdapter<NoticeListModel.Notice, ViewHolder>() {
                    // The banner supplies the inflated page view, so itemView is expected to be
                    // non-null here.
                    override fun createViewHolder(
                        parent: ViewGroup,
                        itemView: View?,
                        viewType: Int,
                    ): ViewHolder {
                        return ViewHolder(itemView!!)
                    }

                    override fun getLayoutId(viewType: Int): Int {
                        // Every page, whatever its viewType, uses this single layout.
                        return R.layout.main_item_notice_banner
                    }

                    override fun onBind(
                        holder: ViewHolder?,
                        data: NoticeListModel.Notice?,
                        position: Int,
                        pageSize: Int,
                    ) {
                        // Passes the banner's data, position and page count straight to the
                        // holder.
                        holder!!.bindData(data, position, pageSize)
                    }
                }).create()
            // touches are not consumed here
            it.setOnTouchListener { _, events ->
                return@setOnTouchListener false
            }
            // Data is added only after create(), so the pages use the adapter set above.
            it.addData(model.noticeList)
        }
    }

    /**
     * Looks up its two text views once and rebinds them for each notice shown on a page.
     */
    class ViewHolder(itemView: View) : com.zhpan.bannerview.BaseViewHolder<NoticeListModel.Notice>(itemView) {
        private val announcement: TextView
        private val content: TextView
        /**
         * With null data nothing is updated, so the views keep whatever they last showed.
         */
        override fun bindData(data: NoticeListModel.Notice?, position: Int, pageSize: Int) {
            if (data != null) {
                announcement.text = data.title
                content.text = data.name
                itemView.setOnClickListener {
                    TurnUtilsKt.turnWeb(itemView.context, data.h5Link, "")
                    GrowingIOUtils.elementClick("百福得首页","首页","notice_event")
                }
            }
        }

        /**
         * Both views must be assigned here before bindData can use the non-null properties.
         */
        init {
            announcement = findView(R.id.announcement)
            content = findView(R.id.content)
        }
    }
}
