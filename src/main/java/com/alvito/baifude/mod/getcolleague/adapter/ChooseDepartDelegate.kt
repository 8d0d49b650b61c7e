/*
 * Binds one department row in the department picker. The label shows the name and member count,
 * and the checkbox is ticked when the department id is a key of SelectedColleagueUtils.mDepartMap;
 * the arrow tint follows the same state. Tapping the checkbox area first checks a size limit
 * against departmentNumber and SelectedColleagueUtils.mMixList, then flips the selection and
 * reports it through ItemClickCallback.onItemSelect. Tapping the info area calls onItemClick only
 * while the item is unselected.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollChooseDepartDelegateBinding
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.common.utils.ToastUtil
import com.drakeet.multitype.ItemViewDelegate

/**
 * Desc : 选择部门 - 条目
 */
class ChooseDepartDelegate(private val call: ItemClickCallback) :
    ItemViewDelegate<DepartmentBean, ChooseDepartDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val viewBinding = GetcollChooseDepartDelegateBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DepartmentBean) {
        val dName = if (!TextUtils.isEmpty(item.name)) item.name else ""
        // Counts of zero or below are shown as 0, so a departmentNumber of -2 renders as "name
        // (0)".
        val dNumber = if (item.departmentNumber > 0) item.departmentNumber else 0L
        holder.B.tvName.text = "$dName ($dNumber)"

        holder.B.cbCheck.isChecked = SelectedColleagueUtils.mDepartMap.containsKey(item.departmentId)
        // The shared map decides selection on each bind, not the item's stored flag, so a flag
        // left over from an earlier bind is overwritten.
        item.isSelect = SelectedColleagueUtils.mDepartMap.containsKey(item.departmentId)
        if (item.isSelect) {
            holder.B.ivArrow.setColorFilter(
                ContextCompat.getColor(holder.B.ivArrow.context, R.color.col_e5e5e5)
            )
        } else {
            holder.B.ivArrow.setColorFilter(
                ContextCompat.getColor(holder.B.ivArrow.context, R.color.col_666666)
            )
        }

        // With no department id the listener is cleared, so a recycled holder cannot keep the
        // previous item's listener.
        if (item.departmentId != null) {
            holder.B.cbContainer.setOnClickListener {
                // The limit applies only when selecting, and deselecting always passes. A
                // department with departmentNumber 101 is rejected with a toast. So is any
                // department while mMixList already holds 100 entries.
                if (!item.isSelect && (item.departmentNumber > 100 || SelectedColleagueUtils.mMixList.size > 99)) {
                    ToastUtil.show(holder.B.root.context, "最多可选100人")
                    return@setOnClickListener
                }
                // The flag is flipped before the callback so that onItemSelect receives the new
                // state. The checkbox and arrow are then updated in place without a rebind.
                item.isSelect = !item.isSelect
                call.onItemSelect(item, item.isSelect)
                holder.B.cbCheck.isChecked = item.isSelect
                if (item.isSelect) {
                    holder.B.ivArrow.setColorFilter(
                        ContextCompat.getColor(holder.B.ivArrow.context, R.color.col_e5e5e5)
                    )
                } else {
                    holder.B.ivArrow.setColorFilter(
                        ContextCompat.getColor(holder.B.ivArrow.context, R.color.col_666666)
                    )
                }
            }
        } else {
            holder.B.cbContainer.setOnClickListener(null)
        }
        // Because of the check below, a selected department cannot be opened from its info area.
        holder.B.infoContainer.setOnClickListener {
            if (item.isSelect) {
                return@setOnClickListener
            }
            call.onItemClick(item)
        }
    }

    class ViewHolder(val B: GetcollChooseDepartDelegateBinding)
        : RecyclerView.ViewHolder(B.root)

    interface ItemClickCallback {
        fun onItemClick(item: DepartmentBean)
        fun onItemSelect(item: DepartmentBean, isSelect: Boolean)
    }
}
