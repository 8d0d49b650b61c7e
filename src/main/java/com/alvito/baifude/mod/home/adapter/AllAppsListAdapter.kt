/*
 * Shows a flat list of AppsBean entries in which group headers (groupType 4) and app tiles share
 * one item layout, with visibility choosing which part appears. setNewData replaces the whole list
 * and redraws it. getDataResource hands out the live backing list, so edits made through it appear
 * only after the adapter is notified. Tapping a tile with no H5 link shows a stay-tuned toast.
 * Otherwise, when a function code is present, onItemClickByCode routes the tap to a native page or
 * a web page and records a tracking click.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.bean.AppsBean
import com.alvito.baifude.mod.home.databinding.HomeAllAppsListAdapterBinding
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate

class AllAppsListAdapter : RecyclerView.Adapter<AllAppsListAdapter.ViewHolder>() {

    /**
     * This list is owned by the adapter. setNewData copies the given items into it, so later
     * changes to the caller's list do not affect it.
     */
    private val mDataResource = ArrayList<AppsBean>()

    fun getDataResource(): ArrayList<AppsBean> {
        return mDataResource
    }

    fun setNewData(ds: ArrayList<AppsBean>) {
        mDataResource.clear()
        mDataResource.addAll(ds)
        // Every row is redrawn; no per-item diff is computed.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: HomeAllAppsListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeAllAppsListAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    /**
     * Both branches set the visibility of both views, because one holder can be reused for a
     * header and later for an app row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        if (bean.groupType == 4) {
            holder.binding.tvGroupName.visibility = View.VISIBLE
            holder.binding.llAppContainer.visibility = View.GONE
            setGroup(bean, holder)
        } else {
            holder.binding.tvGroupName.visibility = View.GONE
            holder.binding.llAppContainer.visibility = View.VISIBLE
            setAppItem(bean, holder)
        }
    }

    private fun setAppItem(bean: AppsBean, holder: ViewHolder) {
        bean.let {
            if (!it.imgUrl.isNullOrEmpty()) {
                Glide.with(holder.binding.ivApps).load(it.imgUrl ?: "")
                    .into(holder.binding.ivApps)
            } else {
                // Clearing the Glide request and the drawable stops a recycled holder from showing
                // the previous app's icon or a late-finishing load.
                Glide.with(holder.binding.ivApps).clear(holder.binding.ivApps)
                holder.binding.ivApps.setImageDrawable(null)
            }
            // A missing H5 link marks the app as unavailable: the stay-tuned badge is shown, with
            // its image chosen by language, and a click only shows a toast.
            if (it.h5Link.isNullOrEmpty()) {
                holder.binding.ivStay.visibility = View.VISIBLE
                if (LanguageUtil.isEN()) {
                    holder.binding.ivStay.setImageResource(R.mipmap.img_stay_tuned_en)
                } else {
                    holder.binding.ivStay.setImageResource(R.mipmap.img_stay_tuned)
                }
            } else {
                holder.binding.ivStay.visibility = View.GONE
            }


            holder.binding.tvTitle.text = it.name ?: ""

            holder.binding.root.setOnClickListener {
                doClickItem(holder, bean)
            }
        }
    }

    private fun doClickItem(holder: ViewHolder, bean: AppsBean) {
        if (bean.h5Link.isNullOrEmpty()) {
            ToastUtil.show(
                holder.binding.root.context,
                holder.binding.root.context.resources.getString(R.string.text_stay_tuned)
            )
        } else {
            // With a link but an empty or null function code, the click does nothing.
            if (!bean.functionCode.isNullOrEmpty()) {
                onItemClickByCode(holder.binding.root.context, bean)
            }
        }

    }

    private fun setGroup(bean: AppsBean?, holder: ViewHolder) {
        bean?.let {
            holder.binding.tvGroupName.text = it.name
        }
    }

    /**
     * The first when returns early for four codes, so the generic web open below is skipped for
     * them. WELFARE_APPLY and ALL_APPLICATION open native pages. THANK_CARD opens its link as a
     * web page only when the link contains UrlConst.THANKCARD, and otherwise opens the ranking
     * page.
     */
    private fun onItemClickByCode(context: Context, bean: AppsBean) {
        // Codes with their own handling; any other code opens its H5 link below
        when (bean.functionCode) {
            "WELFARE_APPLY" -> { StartPageUtils.startBenefitClaim(context, bean.name); return }
            "THANK_CARD" -> {
                if (bean.h5Link.contains(UrlConst.THANKCARD)) {
                    TurnUtilsKt.turnWeb(context, bean.h5Link, "", LoadingDelegate.typePartLoading)
                } else {
                    StartPageUtils.startThankCardRankPage(context)
                }
                // THANK_CARD, ALL_APPLICATION and BIRTHDAY_LIST all record the same
                // "all_application_event" tracking name.
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "all_application_event"
                )
                return
            }
            "ALL_APPLICATION" -> {
                StartPageUtils.startAllAppsListPage(context, 0)
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "all_application_event"
                )
                return
            }
            "BIRTHDAY_LIST" -> {
                if (!bean.h5Link.isNullOrEmpty()) {
                    TurnUtilsKt.turnWeb(context, bean.h5Link, "", LoadingDelegate.typePartLoading)
                }
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "all_application_event"
                )
                return
            }

        }

        // Any code not handled above reaches this line, and the page opens before tracking runs.
        // Codes without a case in the when below open their link but record no tracking event.
        TurnUtilsKt.turnWeb(context, bean.h5Link, "", LoadingDelegate.typePartLoading)

        when (bean.functionCode) {
            "COMPANY_NEWS" -> {
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "commpany_news_evnet"
                )
            }
            "COMPANY_ACTIVITY" -> {
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "commpany_activity_event"
                )
            }
            "EMPLOYEE_RESEARCH" -> {
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "people_survey_event"
                )
            }
            "QUES_QA" -> {
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "knowledge_event"
                )
            }
            "QA_CENTER" -> {
                Tracking.elementClick(
                    TrackingNames.Pages.bfdHome,
                    TrackingNames.Modules.home,
                    "exchange_center_event"
                )
            }
        }
    }
}
