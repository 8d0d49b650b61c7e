/*
 * Binds one care section row. The header shows the title and subtitle; when a more link exists, it
 * also shows an arrow and a click that opens that link in a web page. The nested vertical list is
 * driven by HomeEmployeeCareItemItemAdapter, built over the model's care list.
 */
package com.alvito.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainHomeEmployeeCareDeleAdapterBinding
import com.alvito.main.model.home.CareModel
import com.drakeet.multitype.ItemViewDelegate

class HomeEmployeeCareDele : ItemViewDelegate<CareModel, HomeEmployeeCareDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = MainHomeEmployeeCareDeleAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: MainHomeEmployeeCareDeleAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: CareModel) {
        if (item.moreLink.isNullOrEmpty()) {
            holder.binding.ivArrow.visibility = View.GONE
        } else {
            holder.binding.ivArrow.visibility = View.VISIBLE
        }
        if (!item.moreLink.isNullOrEmpty()) {
            holder.binding.rlTopBar.setOnClickListener {
                TurnUtilsKt.turnWeb(holder.binding.root.context, item.moreLink, "",
                    LoadingDelegate.typePartLoading)
            }
        } else {
            // Passing null does not reset clickability, so it is turned off explicitly to keep a
            // recycled header from still reacting to taps.
            holder.binding.rlTopBar.setOnClickListener(null)
            holder.binding.rlTopBar.isClickable = false
        }
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSubTitle.text = item.subtitle
        holder.binding.rv.layoutManager = LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.VERTICAL, false)
        /**
         * A null or empty list clears the adapter, so a recycled row does not keep showing the
         * previous section's items.
         */
        if(item.careList.isNullOrEmpty()){
            holder.binding.rv.adapter = null
            return
        }
        /**
         * The adapter receives the model's own list, so hit counts it bumps on click stay on these
         * model objects across rebinds.
         */
        val homeEmployeeCareItemItemAdapter =
            HomeEmployeeCareItemItemAdapter(item.careList!!)
        holder.binding.rv.adapter = homeEmployeeCareItemItemAdapter
    }
}
