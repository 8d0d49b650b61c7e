/*
 * Holds a flat list of departments, each row showing only its name. Tapping a row opens
 * DepartChooseColleagueActivity with that department's id and bean. addNewData replaces the
 * contents, both addData overloads append, and every change triggers a full refresh.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollTopperDepartmentAdapterBinding
import com.alvito.baifude.mod.getcolleague.ui.DepartChooseColleagueActivity

class TopperDepartmentAdapter : RecyclerView.Adapter<TopperDepartmentAdapter.ViewHolder>() {

    private val mDataResource = arrayListOf<DepartmentBean>()

    fun addNewData(ds : ArrayList<DepartmentBean>?) {
        mDataResource.clear()
        // A null or empty list leaves the adapter empty rather than keeping the old rows.
        if (!ds.isNullOrEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    fun addData(d : DepartmentBean) {
        mDataResource.add(d)
        notifyDataSetChanged()
    }

    fun addData(ds : ArrayList<DepartmentBean>?) {
        // A null or empty list appends nothing, but the refresh still runs.
        if (!ds.isNullOrEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val B: GetcollTopperDepartmentAdapterBinding)
        : RecyclerView.ViewHolder(B.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = GetcollTopperDepartmentAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDataResource[position]
        // An empty or null name sets blank text so that a recycled row does not keep the previous
        // name.
        if (!TextUtils.isEmpty(bean.name)) {
            holder.B.tvName.text = bean.name
        } else {
            holder.B.tvName.text = ""
        }
        holder.B.root.setOnClickListener {
            DepartChooseColleagueActivity.startPage(holder.B.root.context, bean.departmentId, bean)
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }
}
