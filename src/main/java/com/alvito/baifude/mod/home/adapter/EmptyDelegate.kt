/*
 * Adds a MultiType row for PointsMotivationBean items. On create it inflates the sign-in incentive
 * task layout. On bind it changes no view, so the row shows only what the layout itself holds.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.databinding.HomeSignIncentiveTaskDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

class EmptyDelegate : ItemViewDelegate<PointsMotivationBean, EmptyDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): EmptyDelegate.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        val binding =
            HomeSignIncentiveTaskDelegateBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HomeSignIncentiveTaskDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: EmptyDelegate.ViewHolder,
        item: PointsMotivationBean
    ) {
        item.title?.length
    }
}
