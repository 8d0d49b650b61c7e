/*
 * Binds the sign-in card of a multitype list: its title, its subtitle, a seven-column grid of day
 * cells run by SignTaskAdapter, and a header tap that opens the card's moreLink. The lifecycle
 * owner is passed to each grid adapter for its sign-in requests.
 */
package com.alvito.baifude.mod.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.home.bean.PointsMotivationBean
import com.alvito.baifude.mod.home.bean.SignResultBean
import com.alvito.baifude.mod.home.databinding.HomeSignTaskSimleDelegateBinding
import com.alvito.common.utils.TurnUtilsKt
import com.drakeet.multitype.ItemViewDelegate

class SignTaskSimpleDelegate(private val lifecycle: LifecycleOwner) :
    ItemViewDelegate<PointsMotivationBean, SignTaskSimpleDelegate.ViewHolder>() {

    class ViewHolder(val binding: HomeSignTaskSimleDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding =
            HomeSignTaskSimleDelegateBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PointsMotivationBean) {
        if (!item.title.isNullOrEmpty()) {
            holder.binding.tvTitle.text = item.title
        } else {
            holder.binding.tvTitle.text = ""
        }
        if (!item.subtitle.isNullOrEmpty()) {
            holder.binding.tvSubTitle.text = item.subtitle
        } else {
            holder.binding.tvSubTitle.text = ""
        }
        // The old grid adapter and header listener are cleared first, so an early return below
        // leaves a recycled holder empty instead of showing the previous card's days.
        holder.binding.rv.adapter = null
        holder.binding.rlTop.setOnClickListener(null)
        if (item.signList !is SignResultBean) {
            return
        }
        val signInPreDayInfos = (item.signList as SignResultBean).signInPreDayInfos ?: return
        if (signInPreDayInfos.isEmpty()) {
            return
        }
        // Seven columns lay days out one week per row, for example fourteen days give two rows.
        val layoutManager = GridLayoutManager(holder.binding.rv.context, 7)
        holder.binding.rv.layoutManager = layoutManager
        // A new adapter is built on each bind, with the card bean as parentData so cells can read
        // signCycle and moreLink.
        val adapter = SignTaskAdapter(signInPreDayInfos, item, lifecycle)
        holder.binding.rv.adapter = adapter
        holder.binding.rlTop.setOnClickListener {
            // A null or empty link makes the tap do nothing.
            if (!item.moreLink.isNullOrEmpty()) {
                TurnUtilsKt.turnWeb(holder.binding.rlTop.context, item.moreLink, "")
            }
        }
    }
}
