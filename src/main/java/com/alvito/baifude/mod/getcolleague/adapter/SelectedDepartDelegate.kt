/*
 * Binds one department that has already been chosen, shown as "name (count)". Its remove button
 * hands the item to ItemActionCallback.removeItem, and the callback's owner manages the list
 * itself.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollSelectedDepartDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * Desc : 已选择部门 条目
 */
class SelectedDepartDelegate(val call: ItemActionCallback) :
    ItemViewDelegate<DepartmentBean, SelectedDepartDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DepartmentBean) {
        val dName = if (!TextUtils.isEmpty(item.name)) item.name else ""
        // A null or empty name leaves the label empty before the brackets, and a count of zero or
        // below shows as 0, as in the picker rows.
        val dNumber = if (item.departmentNumber > 0) item.departmentNumber else 0L
        holder.B.tvName.text = "$dName ($dNumber)"

        // The listener is reset on every bind so that a recycled row removes the item it now
        // shows.
        holder.B.ivRemove.setOnClickListener {
            call.removeItem(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val viewBinding = GetcollSelectedDepartDelegateBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    class ViewHolder(val B: GetcollSelectedDepartDelegateBinding)
        : RecyclerView.ViewHolder(B.root)

    interface ItemActionCallback {
        fun removeItem(item: DepartmentBean)
    }
}
