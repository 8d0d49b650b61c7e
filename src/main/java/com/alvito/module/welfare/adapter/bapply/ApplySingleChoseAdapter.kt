/*
 * Renders a single-choice form field as one vlayout row. The row shows the option name and a
 * required marker, then fills its nested list with a SingleChoseParamsAdapter. That adapter reads
 * and writes the chosen value in the same ActivityFormItem, so the choice survives rebinding of
 * this row.
 */
package com.alvito.module.welfare.adapter.bapply

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alvito.module.welfare.databinding.WelfareApplyConditionSingleChoseBinding
import com.alvito.module.welfare.models.ActivityFormItem

class ApplySingleChoseAdapter(val param: ActivityFormItem) :
    DelegateAdapter.Adapter<ApplySingleChoseAdapter.ViewHolder>() {

    class ViewHolder(binding: WelfareApplyConditionSingleChoseBinding) : RecyclerView.ViewHolder(binding.root) {
        val B: WelfareApplyConditionSingleChoseBinding

        init {
            this.B = binding;
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelfareApplyConditionSingleChoseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null or empty name is written as "" so that a recycled holder never keeps another
        // field's text.
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.tvOptionName.text = param.optionsName

        } else {
            holder.B.tvOptionName.text = ""
        }

        val isRequired = param.isRequired
        // Only the value 1 shows the marker; 0 or any other value hides it.
        if (1 == isRequired) {
            holder.B.tvIsrequire.visibility = View.VISIBLE
        } else {
            holder.B.tvIsrequire.visibility = View.GONE
        }

        val map = param.applyOptionMap
        // With a null or empty option map, the method returns before touching the nested list. A
        // reused holder therefore keeps whatever adapter it already had.
        if (map.isNullOrEmpty()){
            return
        }

        // A new layout manager and adapter are created on each bind; selection state lives in
        // param, not in the adapter.
        val paramsAdapter = SingleChoseParamsAdapter(param)
        holder.B.rv.layoutManager = LinearLayoutManager(holder.B.root.context)
        holder.B.rv.adapter = paramsAdapter

    }

    /**
     * SingleLayoutHelper together with a count of 1 makes this section exactly one full-width row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }
}
