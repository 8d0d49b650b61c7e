/*
 * Shows a PointsMotivationBean as a header with title, subtitle and a "more" link, above a
 * vertical banner of IncentiveItemBean tasks. onBindViewHolder fills the header and builds the
 * banner each time a row is bound. It then passes item.list to the banner, whose adapter inflates
 * home_incentive_banner_item_adapter pages. Each banner page's BannerViewHolder.bindData shows the
 * task icon, its title and a subtitle with a red highlight. It also shows a finish-state button
 * that opens the task link when the task is still open.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.bean.IncentiveItemBean
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.databinding.HomeIncentiveTaskSimleDelegateBinding
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.drakeet.multitype.ItemViewDelegate
import com.github.easyview.EasyTextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * lifecycle is handed to the banner on every bind through setLifecycleRegistry.
 */
class IncentiveTaskSimpleDelegate(val lifecycle: Lifecycle) :
    ItemViewDelegate<PointsMotivationBean, IncentiveTaskSimpleDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val binding =
            HomeIncentiveTaskSimleDelegateBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HomeIncentiveTaskSimleDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: PointsMotivationBean
    ) {
        /**
         * An empty or null title or subtitle leaves the TextView with whatever text it already
         * holds, which may come from the layout or an earlier bind of this holder.
         */
        if (!item.title.isNullOrEmpty()) {
            holder.binding.tvTitle.text = item.title
        }
        if (!item.subtitle.isNullOrEmpty()) {
            holder.binding.tvSubTitle.text = item.subtitle
        }
        /**
         * moreLink is read when the tap happens, so a null or empty link makes the tap do nothing.
         */
        holder.binding.rlTop.setOnClickListener {
            if (!item.moreLink.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(holder.binding.rlTop.context, item.moreLink!!, "")
            }
        }

        /**
         * The banner is set up on every bind: pages scroll vertically, no indicator is shown, and
         * page clicks are handled per page in BannerViewHolder rather than here.
         */
        holder.binding.banner.run {
            setLifecycleRegistry(lifecycle)
                    .setOnPageClickListener { } //点击事件监听
                    .setIndicatorVisibility(View.GONE)
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                    .setAdapter(object : BaseBannerAdapter<IncentiveItemBean, BannerViewHolder>() {
                        override fun createViewHolder(
                            parent: ViewGroup,
                            itemView: View,
                            viewType: Int
                        ): BannerViewHolder {
                            return BannerViewHolder(itemView)
                        }

                        override fun getLayoutId(viewType: Int): Int {
                            return R.layout.home_incentive_banner_item_adapter
                        }

                        override fun onBind(
                            holder: BannerViewHolder?,
                            data: IncentiveItemBean?,
                            position: Int,
                            pageSize: Int
                        ) {
                            holder?.bindData(data, position, pageSize)
                        }
                    })
                    .create()
            // Returning false leaves each touch unconsumed, so the banner's own touch handling
            // still runs.
            setOnTouchListener { _, _ ->
                false
            }
            addData(item.list)
        }

    }

    /**
     * Looks up its four views once per page view through findView, then reuses them across
     * bindData calls.
     */
    class BannerViewHolder(itemView: View) : BaseViewHolder<IncentiveItemBean>(itemView) {
        private val ivTaskContentIcon: ImageView = findView(R.id.iv_task_content_icon)
        private val tvTaskContentTitle: TextView = findView(R.id.tv_task_content_title)
        private val tvTaskContentSubTitle: TextView = findView(R.id.tv_task_content_sub_title)
        private val tvGoFinish: EasyTextView = findView(R.id.tv_round_tv_go_finish)

        override fun bindData(data: IncentiveItemBean?, position: Int, pageSize: Int) {
            if (data != null) {
                GlideUtils.loadPic(itemView.context, data.icon, ivTaskContentIcon)
                tvTaskContentTitle.text = data.title
                // The red span is used only when redWords occurs in subTitle. For example,
                // subTitle "Earn 50 pts now" and redWords "50 pts" give prefix "Earn " followed by
                // "50 pts" in red. Text after the first match is not appended.
                if (!data.subTitle.isNullOrEmpty() && !data.redWords.isNullOrEmpty() && data.subTitle!!.contains(
                        data.redWords!!
                    )
                ) {
                    val prefix = data.subTitle!!.substring(0, data.subTitle!!.indexOf(data.redWords!!))
                    val simplifySpanBuild = SimplifySpanBuild(prefix)
                        .append(
                            SpecialTextUnit(
                                data.redWords,
                                ContextCompat.getColor(itemView.context, R.color.col_FFFF5757)
                            )
                        )
                    tvTaskContentSubTitle.text = simplifySpanBuild.build()
                } else {
                    tvTaskContentSubTitle.text = data.subTitle
                }

                // Cleared first because a recycled page may still carry the click from an earlier
                // task that was unfinished.
                itemView.setOnClickListener(null)
                // Status 0 means the task can still be done: the button reads finish-now, gets a
                // stroke color and the whole page opens data.link with part loading. Status 1
                // shows finished with a transparent stroke and no click. Any other status leaves
                // the button's text and stroke as they were.
                if (data.status == 0) {
                    tvGoFinish.text = itemView.context.resources.getString(R.string.text_finish_now)
                    tvGoFinish.strokeColor =
                        ContextCompat.getColor(tvGoFinish.context, R.color.col_FFDD9071)
                    itemView.setOnClickListener {
                        TurnUtilsKt.turnWeb(
                            itemView.context,
                            data.link!!,
                            "",
                            LoadingDelegate.typePartLoading
                        )
                    }
                } else if (data.status == 1) {
                    tvGoFinish.text = itemView.context.resources.getString(R.string.text_finished)
                    tvGoFinish.strokeColor =
                        ContextCompat.getColor(tvGoFinish.context, R.color.col_00000000)
                }

            }
        }

    }

}
