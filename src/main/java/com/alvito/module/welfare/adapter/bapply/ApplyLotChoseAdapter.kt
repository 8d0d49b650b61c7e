/*
 * Shows one multi-choice form item as a single block: a label, a required marker, and a vertical
 * nested list run by LotChoseParamsAdapter. The nested list is built only when the item's
 * applyOptionMap has entries, and it receives the whole ActivityFormItem.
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
import com.alvito.module.welfare.databinding.WelfareApplyConditionLotChoseBinding
import com.alvito.module.welfare.models.ActivityFormItem

class ApplyLotChoseAdapter(val param: ActivityFormItem) : DelegateAdapter.Adapter<ApplyLotChoseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: WelfareApplyConditionLotChoseBinding = WelfareApplyConditionLotChoseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.tvOptionName.text = param.optionsName

        } else {
            holder.B.tvOptionName.text = ""
        }
        if (param.isRequired == 1) {
            holder.B.tvIsrequire.visibility = View.VISIBLE
        } else {
            holder.B.tvIsrequire.visibility = View.GONE
        }

        // An item with a null or empty option map keeps only its header, and no list adapter is
        // set.
        val map = param.applyOptionMap
        if (map.isNullOrEmpty()) {
            return
        }
        // A new nested adapter and layout manager are created on every bind, and the adapter is
        // given the whole item rather than the map.
        val adapter = LotChoseParamsAdapter(param)
        holder.B.rv.layoutManager = LinearLayoutManager(holder.B.root.context)
        holder.B.rv.adapter = adapter
    }

    class ViewHolder(val B: WelfareApplyConditionLotChoseBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }
}
