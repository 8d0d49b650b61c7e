/*
 * Shows a list of home channel tiles, each with an icon, a title and a stay-tuned overlay when the
 * channel has no link, and sends taps to the shared onItemClick. onBindViewHolder decides for each
 * item whether a tap only shows a toast (empty h5Link) or calls onItemClick with the channel code,
 * the link and the adapter's style converted to Int. onItemClick first handles three fixed codes,
 * each with its own navigation, and returns. Any other code opens its link as a web page and then
 * logs a tracking event chosen by code. Because onItemClick lives in the companion object, it can
 * be called without an adapter instance.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.databinding.MainHomeKingKongItemAdapterBinding
import com.alvito.main.model.home.ChannelsModel

/**
 * mDataResource is held by reference and read directly by position and size, so any change to it
 * needs a matching notify call. style is used only once, as an Int, for the all-apps page.
 */
class HomeKingKongItemAdapter(val mDataResource: ArrayList<ChannelsModel.Channel>, val style: Double) :
    RecyclerView.Adapter<HomeKingKongItemAdapter.ViewHolder>() {
    class ViewHolder(val B: MainHomeKingKongItemAdapterBinding) :
        RecyclerView.ViewHolder(B.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainHomeKingKongItemAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = mDataResource.get(position)
        // Glide.with(view) ties the request to that view's lifecycle. An empty imgUrl skips the
        // load altogether.
        if (!TextUtils.isEmpty(vo.imgUrl)) {
            Glide.with(holder.B.ivKk).load(vo.imgUrl).into(holder.B.ivKk)
        }
        holder.B.tvName.text = vo.title
        // Visibility is set in both branches, so a reused holder never keeps the overlay from an
        // earlier item. The overlay image is picked by LanguageUtil.isEN().
        if (TextUtils.isEmpty(vo.h5Link)) {
            holder.B.ivStay.visibility = View.VISIBLE
            if(LanguageUtil.isEN()){
                holder.B.ivStay.setImageResource(R.mipmap.img_stay_tuned_en)
            }else{
                holder.B.ivStay.setImageResource(R.mipmap.img_stay_tuned)
            }
        } else {
            holder.B.ivStay.visibility = View.GONE
        }
        // The listener captures this position's vo and is replaced on every bind. An empty h5Link
        // only shows the stay-tuned toast. Otherwise style is truncated before the call, so 2.7
        // becomes 2.
        holder.B.root.setOnClickListener {
            if(TextUtils.isEmpty(vo.h5Link)){
                ToastUtil.show(holder.B.ivStay.context,holder.B.root.context.resources.getString(
                    R.string.text_stay_tuned))
            }else{
                onItemClick(holder.B.root.context, vo.code, vo.h5Link, style.toInt())
            }

        }
    }

    companion object {
        /**
         * A tap on a channel with a link (HomeFragment.kingKongItemClick checks the link first).
         */
        fun onItemClick(context: Context, code: String, h5Link: String, style: Int) {
            // Each of the three fixed codes navigates, logs the element name all_application_event
            // and returns, so none of them reaches the generic link handling below.
            // ALL_APPLICATION ignores h5Link, and BIRTHDAY_LIST opens the link only when it is not
            // empty.
            when (code) {
                "ALL_APPLICATION" -> {
                    //全部应用
                    StartPageUtils.startAllAppsListPage(context,style)
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "all_application_event"
                    )
                    return
                }
                "BIRTHDAY_LIST" -> {
                    //生日列表
                    if (!TextUtils.isEmpty(h5Link)) {
                        TurnUtilsKt.turnWeb(
                            context,
                            h5Link,
                            "",
                            loadingType = LoadingDelegate.typePartLoading
                        )
                    }
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "all_application_event"
                    )
                    return
                }
                "THANK_CARD" -> {
                    //感恩卡页面
                    if(h5Link.contains(UrlConst.THANKCARD)){
                        //特殊逻辑 跳转H5
                        TurnUtilsKt.turnWeb(
                            context,
                            h5Link,
                            "",
                            loadingType = LoadingDelegate.typePartLoading
                        )
                    }else{
                        // Any link that does not contain UrlConst.THANKCARD opens the native rank
                        // page, including an empty link. For example, code THANK_CARD with an
                        // empty link ends up here.
                        StartPageUtils.startThankCardRankPage(context)
                    }

                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "all_application_event"
                    )
                    return
                }

            }

            // 根据返回的h5Link打开网页
            if (!TextUtils.isEmpty(h5Link)) {
                // This is reached by every code other than the three above, known or not, and it
                // opens a non-empty link with partial loading and an empty third argument.
                TurnUtilsKt.turnWeb(
                    context,
                    h5Link,
                    "",
                    loadingType = LoadingDelegate.typePartLoading
                )
            }
            // Tracking runs after the link check, so these five codes log their event even when
            // h5Link is empty. Any other code logs nothing.
            when (code) {
                "COMPANY_NEWS"->{
                    Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "commpany_news_evnet")
                }
                "EMPLOYEE_RESEARCH"->{
                    Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "people_survey_event")
                }
                "COMPANY_ACTIVITY"->{
                    Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "commpany_activity_event")
                }
                "QUES_QA"->{
                    Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "knowledge_event")
                }
                "QA_CENTER"->{
                    Tracking.elementClick(TrackingNames.Pages.bfdHome, TrackingNames.Modules.home, "exchange_center_event")
                }
            }
        }
    }



    /**
     * There is one tile per channel, following the list's current size.
     */
    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
