/*
 * Shows the chain of departments opened so far as a step trail. Every entry except the first gets
 * a step icon. The last entry is the current department, drawn in a different color, and it
 * ignores taps. Tapping an earlier entry cuts the trail back to that entry and then reports it
 * through ItemClickCallback with its position.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollStepDepartAdapterBinding

class StepDepartAdapter : RecyclerView.Adapter<StepDepartAdapter.ViewHolder>() {

    private var mCallback : ItemClickCallback? = null
    private val mDataResource = arrayListOf<DepartmentBean>()

    fun setCallback(c : ItemClickCallback) {
        this.mCallback = c
    }

    fun addData(de : DepartmentBean) {
        mDataResource.add(de)
        // A full refresh is needed because appending changes which row is last, and with it the
        // color of the former last row.
        notifyDataSetChanged()
    }

    fun addNewData(des : ArrayList<DepartmentBean>) {
        mDataResource.clear()
        mDataResource.addAll(des)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so changes made through it bypass notifyDataSetChanged.
     */
    fun getDataResource() : ArrayList<DepartmentBean> {
        return mDataResource
    }

    class ViewHolder(val B: GetcollStepDepartAdapterBinding)
        : RecyclerView.ViewHolder(B.root)

    interface ItemClickCallback {
        fun onItemClick(item : DepartmentBean, position : Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = GetcollStepDepartAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        if (position == 0) {
            holder.B.ivStep.visibility = View.GONE
        } else {
            holder.B.ivStep.visibility = View.VISIBLE
        }
        holder.B.tvDepart.text = bean.name
        if (position == mDataResource.size - 1) {
            holder.B.tvDepart.setTextColor(
                ContextCompat.getColor(holder.B.tvDepart.context, R.color.col_333333)
            )
        } else {
            holder.B.tvDepart.setTextColor(
                ContextCompat.getColor(holder.B.tvDepart.context, R.color.col_2c7dff)
            )
        }
        holder.B.tvDepart.setOnClickListener {
            if (position == mDataResource.size -1) {
                return@setOnClickListener
            }
            // The sublist is a view over mDataResource, so it is copied first; addNewData clears
            // that list, which would break the view. For example, tapping position 1 in [A, B, C,
            // D] leaves [A, B] and calls onItemClick(B, 1).
            val subList = mDataResource.subList(0, position + 1)
            val ds = arrayListOf<DepartmentBean>()
            ds.addAll(subList)
            addNewData(ds)
            mCallback?.onItemClick(bean, position)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
