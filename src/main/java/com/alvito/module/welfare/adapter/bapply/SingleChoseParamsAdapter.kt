/*
 * Shows a single-choice list with one row per key of param.applyOptionMap. The selected key is
 * stored as a string in param.singleSelectArray, where "" means nothing is selected. Tapping a
 * row's container toggles that key, and the whole list is then rebound so that at most one box
 * stays checked.
 */
package com.alvito.module.welfare.adapter.bapply

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.welfare.databinding.WelfareSingleChoseParamsAdapterBinding
import com.alvito.module.welfare.models.ActivityFormItem
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class SingleChoseParamsAdapter(val param: ActivityFormItem) :
    RecyclerView.Adapter<SingleChoseParamsAdapter.ViewHolder>() {

    class ViewHolder(binding: WelfareSingleChoseParamsAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        val B: WelfareSingleChoseParamsAdapterBinding

        init {
            this.B = binding;
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelfareSingleChoseParamsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! makes a non-null option map a precondition here and in getItemCount.
        val map = param.applyOptionMap!!
        val entries = map.entries
        val entry = entries.elementAt(position)
        val key = entry.key

        holder.B.tvParamName.text = key

        // TextUtils.equals accepts nulls, so a null key would match a null selection.
        holder.B.cbSelect.isChecked = TextUtils.equals(key, param.singleSelectArray)

        // The listener is on the row container, so the whole row is the tap target.
        holder.B.cbContainer.setOnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            // For options A and B with A selected: tapping A sets "" and leaves none checked,
            // while tapping B sets "B" and the rebind unchecks A.
            if (TextUtils.equals(key, param.singleSelectArray)) {
                holder.B.cbSelect.isChecked = false
                param.singleSelectArray = ""
            } else {
                holder.B.cbSelect.isChecked = true
                param.singleSelectArray = key
            }

            // The full refresh is what unchecks the previously selected row, since only the tapped
            // holder was changed above.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        val map = param.applyOptionMap!!
        return map.size
    }

}
