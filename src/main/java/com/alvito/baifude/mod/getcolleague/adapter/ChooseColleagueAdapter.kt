package com.alvito.baifude.mod.getcolleague.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollChooseColleagueAdapterBinding
import com.alvito.baifude.mod.getcolleague.ui.popup.ColleagueInfoPopup
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.BaseHeadView
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.XPopup

/**
 * Lists colleagues, each with a checkbox, for picking people. addNewData replaces the list and
 * addData appends to it. On each bind the row's checkbox and the bean's isSelect flag are set from
 * whether SelectedColleagueUtils.mColleagueMap holds the colleague's id. Tapping a row flips
 * isSelect and reports the change through ItemClickCallback, and the adapter itself never writes
 * the shared selection. Tapping the avatar opens a popup with the colleague's details.
 */
class ChooseColleagueAdapter : RecyclerView.Adapter<ChooseColleagueAdapter.ViewHolder>() {

    private val mDataResource: ArrayList<ColleagueBean> = arrayListOf()
    private var mCallback: ItemClickCallback? = null

    class ViewHolder(binding: GetcollChooseColleagueAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B: GetcollChooseColleagueAdapterBinding

        init {
            this.B = binding
        }

    }

    fun setCallback(c: ItemClickCallback) {
        mCallback = c
    }

    /**
     * Clears first, so a null or empty argument leaves the list empty and still refreshes the
     * view.
     */
    fun addNewData(ds: ArrayList<ColleagueBean>?) {
        mDataResource.clear()
        if (!ds.isNullOrEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends without checking for duplicates. A null or empty argument adds nothing but still
     * refreshes the view.
     */
    fun addData(ds: ArrayList<ColleagueBean>?) {
        if (!ds.isNullOrEmpty()) {
            mDataResource.addAll(ds)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            GetcollChooseColleagueAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val responseDTO = mDataResource[position]
        val item = responseDTO
        holder.B.tvName.text = if (!TextUtils.isEmpty(item.userName)) item.userName else item.account
        holder.B.tvDepart.text = item.depNameTip
        val headerView: BaseHeadView = holder.B.headerView
        headerView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords, 0, true, R.color.col_2c7dff)
        // Selection state comes from the shared map on every bind, so a change the callback makes
        // in SelectedColleagueUtils shows up the next time this row is bound.
        holder.B.cbCheck.isChecked = SelectedColleagueUtils.mColleagueMap.containsKey(item.id)
        responseDTO.isSelect = SelectedColleagueUtils.mColleagueMap.containsKey(item.id)
        // A colleague without an id cannot be selected. The listener is cleared explicitly because
        // a recycled holder may still carry the previous item's listener.
        if (item.id != null) {
            holder.B.root.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                //如果没选择，超过了100人 提示一下选择
                if (!responseDTO.isSelect && SelectedColleagueUtils.mMixList.size > 99) {
                    ToastUtil.show(holder.B.root.context, "最多可选100人")
                    return@setOnClickListener
                }
                // The flag and checkbox are flipped here, but the shared selection changes only if
                // the callback does it.
                responseDTO.isSelect = !responseDTO.isSelect
                mCallback?.onItemSelect(responseDTO, responseDTO.isSelect)
                holder.B.cbCheck.isChecked = responseDTO.isSelect
            }
        } else {
            holder.B.root.setOnClickListener(null)
        }
        holder.B.headerView.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            XPopup.Builder(holder.B.root.context).asCustom(
                    ColleagueInfoPopup(
                        holder.B.root.context, item
                )
            )
                .show()
        }
    }

    override fun getItemCount(): Int {
        return mDataResource.size
    }

    interface ItemClickCallback {
        fun onItemSelect(item: ColleagueBean, isSelect: Boolean)
    }
}
