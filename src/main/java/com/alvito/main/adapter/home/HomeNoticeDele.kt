/*
 * Binds the home notice module, whose item holds a list of notices, into a vertical banner that
 * pages through them with no indicator. onBindViewHolder configures the banner with the fragment's
 * lifecycle and an inline adapter. That adapter inflates main_item_notice_banner and hands each
 * page to BannerViewHolder, which fills in the title and name and opens the notice's link on
 * click. The banner lifecycle comes from the fragment given at construction, so each delegate is
 * bound to that one fragment.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeNoticeDeleAdapterBinding
import com.alvito.main.model.home.NoticeListModel
import com.drakeet.multitype.ItemViewDelegate
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeNoticeDele(val frament: Fragment) : ItemViewDelegate<NoticeListModel, HomeNoticeDele.ViewHolder>() {
    class ViewHolder(val B: MainHomeNoticeDeleAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeNoticeDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NoticeListModel) {
        // The cast's type arguments are erased at runtime, so only the BannerViewPager class
        // itself is checked.
        val mBanner = holder.B.banner as BannerViewPager<NoticeListModel.Notice, BannerViewHolder>
        // The fragment's lifecycle is passed to the banner, and create() comes last, after every
        // setting. This whole setup, create() included, runs again on each bind.
        mBanner.setLifecycleRegistry(frament.lifecycle)
            .setOnPageClickListener { }
            .setIndicatorVisibility(View.GONE)
            .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            .setAdapter(object : BaseBannerAdapter<NoticeListModel.Notice, BannerViewHolder>() {
                override fun createViewHolder(parent: ViewGroup, itemView: View?, viewType: Int): BannerViewHolder {
                    // The non-null assertion relies on the banner library passing in the view
                    // inflated from getLayoutId.
                    return BannerViewHolder(itemView!!)
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_item_notice_banner
                }

                override fun onBind(holder: BannerViewHolder?, data: NoticeListModel.Notice?, position: Int, pageSize: Int) {
                    holder!!.bindData(data, position, pageSize)
                }
            }).create()
        //banner的触摸监听，不消费事件
        mBanner.setOnTouchListener { _, _ -> false }
        // Pages are added after create(), in the order of item.noticeList.
        mBanner.addData(item.noticeList)
    }

    /**
     * Looks up both text views once in the constructor and reuses them on every bind.
     */
    class BannerViewHolder : BaseViewHolder<NoticeListModel.Notice> {

        private val announcement: TextView
        private val content: TextView

        constructor(itemView: View) : super(itemView) {
            announcement = findView(R.id.announcement)
            content = findView(R.id.content)
        }

        /**
         * A null notice leaves the texts and the click listener as they were. Otherwise the title
         * goes into announcement and the name into content. A click then opens h5Link as a web
         * page with partial loading and logs notice_event.
         */
        override fun bindData(data: NoticeListModel.Notice?, position: Int, pageSize: Int) {
            data?.let {
                announcement.text = it.title
                content.text = it.name

                itemView.setOnClickListener {
                    TurnUtilsKt.turnWeb(itemView.context, data.h5Link, "", loadingType = LoadingDelegate.typePartLoading)
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "notice_event"
                    )
                }
            }
        }

    }
}
