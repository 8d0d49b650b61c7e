/*
 * Binds the employee protection row, which shows at most two picture tiles from the model's
 * staffSecurityList. The first entry goes to ivInsurance, the second to ivHealth, and any further
 * entries are ignored. A null or empty list hides the whole tolLayout and returns before anything
 * else is touched, so titles and images from an earlier bind stay in the hidden views. Each tile
 * opens its entry's web link and records a tracking event named for that tile, but only when the
 * link is non-empty.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeEmployeeProtDeleAdapterBinding
import com.alvito.main.model.home.RetentionModel
import com.drakeet.multitype.ItemViewDelegate

class HomeEmployeeProtectionDele(val frament: Fragment) :
    ItemViewDelegate<RetentionModel, HomeEmployeeProtectionDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeEmployeeProtDeleAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: MainHomeEmployeeProtDeleAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: RetentionModel) {
        val staffSecurityList = item.staffSecurityList
        if (staffSecurityList.isNullOrEmpty()) {
            holder.binding.tolLayout.visibility = View.GONE
            return
        }
        /**
         * Visibility is set back on because a recycled row may have been hidden by an earlier
         * empty list.
         */
        holder.binding.tolLayout.visibility = View.VISIBLE
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubTitle.text = item.subtitle

        staffSecurityList[0].let { first ->
            if (!first.imgUrl.isNullOrEmpty()){
                Glide.with(holder.binding.ivInsurance).load(first.imgUrl).into(holder.binding.ivInsurance)
            }
            // A new listener replaces any earlier one on each bind, and it captures this bind's
            // first entry.
            holder.binding.ivInsurance.setOnClickListener {
                if (!first.h5Link.isNullOrEmpty()){
                    TurnUtilsKt.turnWeb(holder.binding.root.context, first.h5Link, "",
                        LoadingDelegate.typePartLoading)
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "insurance_hot_event"
                    )
                }
            }
        }
        /**
         * With only one entry, ivHealth is cleared and loses its listener.
         */
        if (staffSecurityList.size < 2) {
            // The early return keeps the second-tile code below from indexing past the end of the
            // list.
            Glide.with(holder.binding.ivHealth).clear(holder.binding.ivHealth)
            holder.binding.ivHealth.setOnClickListener(null)
            return
        }
        staffSecurityList[1].let { second ->
            if (!second.imgUrl.isNullOrEmpty()){
                Glide.with(holder.binding.ivHealth).load(second.imgUrl).into(holder.binding.ivHealth)
            }
            holder.binding.ivHealth.setOnClickListener {
                // Unlike the banner, tracking here fires only when a link is present and actually
                // opened.
                if (!second.h5Link.isNullOrEmpty()){
                    TurnUtilsKt.turnWeb(holder.binding.root.context, second.h5Link, "",
                        LoadingDelegate.typePartLoading)
                    Tracking.elementClick(
                        TrackingNames.Pages.bfdHome,
                        TrackingNames.Modules.home,
                        "health_hot_event"
                    )
                }
            }
        }
    }
}
