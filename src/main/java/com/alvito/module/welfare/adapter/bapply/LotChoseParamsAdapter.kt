/*
 * Shows a multi-choice list with one checkbox row per key of param.applyOptionMap, in the map's
 * iteration order. The checked state is read from and written to param.lotSelectArray. That list
 * is the shared selection that other code reading the same ActivityFormItem sees.
 */
package com.alvito.module.welfare.adapter.bapply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.welfare.databinding.WelfareLotChoseParamsAdapterBinding
import com.alvito.module.welfare.models.ActivityFormItem
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class LotChoseParamsAdapter(val param: ActivityFormItem) :
    RecyclerView.Adapter<LotChoseParamsAdapter.ViewHolder>() {

    class ViewHolder(binding: WelfareLotChoseParamsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        val B: WelfareLotChoseParamsAdapterBinding

        init {
            this.B = binding;
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelfareLotChoseParamsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The !! here and in getItemCount means the adapter requires a non-null option map; a null
        // map throws.
        val map = param.applyOptionMap!!
        val entries = map.entries

        // elementAt walks the entry set up to position, so row order follows the map's iteration
        // order.
        val entry = entries.elementAt(position)
        val key = entry.key
        holder.B.tvParamName.text = key

        // Clearing the listener before setting isChecked stops a recycled row's old listener from
        // firing. Otherwise it would add or remove a key belonging to a different row.
        holder.B.cbSelect.setOnCheckedChangeListener(null)
        holder.B.cbSelect.isChecked = param.lotSelectArray.contains(entry.key)

        holder.B.cbSelect.setOnCheckedChangeListener { button, b ->
            ViewClickInjector.compoundButtonOnChecked(null, button, b)
            if (b) {
                // The contains checks keep each key in the list at most once and skip removing a
                // key that is absent.
                if (!param.lotSelectArray.contains(key)) {
                    param.lotSelectArray.add(key)
                }

            } else {
                if (param.lotSelectArray.contains(key)) {
                    param.lotSelectArray.remove(key)
                }
            }
        }
    }

    /**
     * The row count equals the number of options in the map.
     */
    override fun getItemCount(): Int {
        val map = param.applyOptionMap!!
        return map.size
    }
}
