/*
 * Renders one home-feed card of a multi-type list in one of two modes, picked by the item's
 * isSelected string. For "TASK_CONTENT" the card shows a vertical banner whose adapter inflates
 * one task layout per MotivationItem and binds it through BannerViewHolder. For "POINTS_RANK" it
 * fills three fixed podium slots from the list by serialNo. A non-empty moreLink shows the arrow
 * and makes a mode-specific region open that link as a web page, while an empty one hides the
 * arrow and clears both regions' listeners. The banner is tied to the lifecycle of the fragment
 * passed to the constructor.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomePointsMotivationDeleAdapterBinding
import com.alvito.main.model.home.MotivationItem
import com.alvito.main.model.home.PointsMotivationModel
import com.drakeet.multitype.ItemViewDelegate
import com.kproduce.roundcorners.RoundTextView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The fragment's lifecycle is handed to the banner on every bind in task mode.
 */
class HomePointsMotivationDele(val fragment: Fragment) :
    ItemViewDelegate<PointsMotivationModel, HomePointsMotivationDele.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val bind = MainHomePointsMotivationDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PointsMotivationModel) {
        holder.bind.tvTitle.text = item.title
        holder.bind.tvSubTitle.text = item.subtitle

        // Which region is clickable depends on the mode: task mode wires only the top bar and rank
        // mode only the rank area. A mode matching neither string shows the arrow but sets no
        // listener.
        if (!item.moreLink.isNullOrEmpty()) {
            holder.bind.ivArrow.visibility = View.VISIBLE

            if (TextUtils.equals("TASK_CONTENT", item.isSelected)) {
                holder.bind.rlTopBar.setOnClickListener {
                    TurnUtilsKt.turnWeb(
                        holder.bind.root.context, item.moreLink, "", LoadingDelegate.typePartLoading
                    )
                }
            } else if (TextUtils.equals("POINTS_RANK", item.isSelected)) {
                holder.bind.rllPointsMotivation.setOnClickListener {
                    TurnUtilsKt.turnWeb(
                        holder.bind.root.context, item.moreLink, "", LoadingDelegate.typePartLoading
                    )
                }
            }
        } else {
            // Both listeners are cleared because holders are recycled and an earlier bind may have
            // set either one.
            holder.bind.ivArrow.visibility = View.GONE
            holder.bind.rlTopBar.setOnClickListener(null)
            holder.bind.rllPointsMotivation.setOnClickListener(null)
        }

        // Each known mode shows one block and hides the other. An unrecognised isSelected value
        // changes neither visibility, so the recycled view keeps its previous state.
        if (TextUtils.equals("TASK_CONTENT", item.isSelected)) {
            holder.bind.bannerTaskContent.visibility = View.VISIBLE
            holder.bind.llPointsRank.visibility = View.GONE
            (holder.bind.bannerTaskContent as BannerViewPager<MotivationItem, BannerViewHolder>).apply {
                // The whole builder chain runs again on each bind: it registers the lifecycle,
                // sets vertical paging with hidden indicators and a fresh adapter, and calls
                // create() before any data is added.
                setLifecycleRegistry(fragment.lifecycle)
                    .setOnPageClickListener { }
                    .setIndicatorVisibility(View.GONE)
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                    .setAdapter(object :
                        BaseBannerAdapter<MotivationItem, BannerViewHolder>() {
                        override fun createViewHolder(
                            parent: ViewGroup,
                            itemView: View?,
                            viewType: Int
                        ): BannerViewHolder {
                            // The !! assumes the library passes the view inflated from
                            // getLayoutId; a null view throws here.
                            return BannerViewHolder(itemView!!)
                        }

                        override fun getLayoutId(viewType: Int): Int {
                            // Every page uses this one layout whatever the viewType.
                            return R.layout.main_home_list_task_content
                        }

                        override fun onBind(
                            holder: BannerViewHolder?,
                            data: MotivationItem?,
                            position: Int,
                            pageSize: Int
                        ) {
                            // Binding is delegated to BannerViewHolder.bindData, and a null holder
                            // is skipped.
                            holder?.bindData(data, position, pageSize)
                        }

                    }).create()

                // Returning false leaves each touch unconsumed, so the banner's own paging still
                // receives it.
                setOnTouchListener { v, event ->
                    return@setOnTouchListener false
                }

                // Pages come from item.list and are added only after create() has set up the
                // adapter.
                addData(item.list)
            }
        } else if (TextUtils.equals("POINTS_RANK", item.isSelected)) {
            //积分排行
            holder.bind.bannerTaskContent.visibility = View.GONE
            holder.bind.llPointsRank.visibility = View.VISIBLE
            // Only serialNo 1, 2 and 3 are shown, in the left, middle and right slots, and other
            // numbers are ignored. A later entry with a repeated number overwrites the earlier
            // one. A null or empty list leaves the slots as previously bound.
            if (!item.list.isNullOrEmpty()) {
                for (motivationItem in item.list) {
                    when (motivationItem.serialNo) {
                        1 -> {
                            holder.bind.leftHeader.setHeadImg(
                                motivationItem.headImg,
                                motivationItem.defaultHeadImg,
                                motivationItem.headWords
                            )
                            // The user name is preferred, and the account is used when the name is
                            // null or empty.
                            holder.bind.tvLeftName.text = if (!TextUtils.isEmpty(motivationItem.userName)) motivationItem.userName else motivationItem.account
                            holder.bind.tvLeftCount.text = motivationItem.pointAmt
                        }
                        2 -> {
                            holder.bind.middleHeader.setHeadImg(
                                motivationItem.headImg,
                                motivationItem.defaultHeadImg,
                                motivationItem.headWords
                            )
                            holder.bind.tvMiddleName.text = if (!TextUtils.isEmpty(motivationItem.userName)) motivationItem.userName else motivationItem.account
                            holder.bind.tvMiddleCount.text = motivationItem.pointAmt
                        }
                        3 -> {
                            holder.bind.rightHeader.setHeadImg(
                                motivationItem.headImg,
                                motivationItem.defaultHeadImg,
                                motivationItem.headWords
                            )
                            holder.bind.tvRightName.text = if (!TextUtils.isEmpty(motivationItem.userName)) motivationItem.userName else motivationItem.account
                            holder.bind.tvRightCount.text = motivationItem.pointAmt
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding is kept so onBindViewHolder reaches views without lookups.
     */
    class ViewHolder(val bind: MainHomePointsMotivationDeleAdapterBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * Binds one task page: icon, title, a subtitle that may carry a red highlight, and a status
     * button.
     */
    class BannerViewHolder(itemView: View) :
        BaseViewHolder<MotivationItem>(itemView) {
        /**
         * These views are looked up once, when the holder is created, and reused for every page
         * bound to it.
         */
        private val ivTaskContentIcon: ImageView = findView(R.id.iv_task_content_icon)
        private val tvTaskContentTitle: TextView = findView(R.id.tv_task_content_title)
        private val tvTaskContentSubTitle: TextView = findView(R.id.tv_task_content_sub_title)
        private val roundTvGoFinish: RoundTextView = findView(R.id.round_tv_go_finish)
        override fun bindData(data: MotivationItem?, position: Int, pageSize: Int) {
            // A null item leaves the page showing whatever it was last bound to.
            if (data != null) {
                GlideUtils.loadPic(itemView.context, data.icon, ivTaskContentIcon)
                tvTaskContentTitle.text = data.title
                if (!data.subTitle.isNullOrEmpty()) {
                    // The highlight is applied only when redWords occurs in subTitle, and the
                    // first occurrence is used.
                    if (!data.redWords.isNullOrEmpty() && data.subTitle.contains(data.redWords)) {
                        val start = data.subTitle.indexOf(data.redWords)
                        val preStr = data.subTitle.substring(0, start)
                        // Example: subTitle "Earn 50 points today" with redWords "50 points" gives
                        // start 5 and preStr "Earn ". The span is "Earn " followed by "50 points"
                        // in red, and the text after the match (" today") is not appended.
                        val span: Spannable =
                            SimplifySpanBuild(preStr).append(
                                SpecialTextUnit(
                                    data.redWords,
                                    ContextCompat.getColor(itemView.context, R.color.col_FFFF5757))
                            ).build()
                        tvTaskContentSubTitle.text = span
                    } else {
                        tvTaskContentSubTitle.text = data.subTitle
                    }
                } else {
                    // A null or empty subtitle is assigned as it is.
                    tvTaskContentSubTitle.text = data.subTitle
                }

                // Status 0 means pending: the page opens data.link on click. Status 1 means done
                // and clears the click listener. Other statuses leave the button untouched.
                if (data.status == 0) {
                    //待完成
                    roundTvGoFinish.text = itemView.context.resources.getString(R.string.text_finish_now)
                    // The background is swapped together with the text so a recycled page never
                    // mixes pending and done styling.
                    roundTvGoFinish.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.main_task_content_go_finish))
                    // The click is set on the whole page view rather than on the button alone.
                    itemView.setOnClickListener {
                        TurnUtilsKt.turnWeb(
                            itemView.context, data.link, "", LoadingDelegate.typePartLoading
                        )
                    }
                } else if (data.status == 1) {
                    //已完成
                    roundTvGoFinish.text = itemView.context.resources.getString(R.string.text_finished)
                    itemView.setOnClickListener(null)
                    roundTvGoFinish.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.main_task_content_has_finish))
                }
            }
        }
    }
}
