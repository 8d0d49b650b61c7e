package com.alvito.baifude.mod.getcolleague.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollChooseColleagueDelegateBinding
import com.alvito.baifude.mod.getcolleague.ui.popup.ColleagueInfoPopup
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.BaseHeadView
import com.drakeet.multitype.ItemViewDelegate
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.lxj.xpopup.XPopup

/**
 * A MultiType item delegate for colleague rows that repeats ChooseColleagueAdapter's row logic,
 * with the selection callback passed in at construction. On each bind the checkbox and the bean's
 * isSelect come from SelectedColleagueUtils.mColleagueMap. A tap flips isSelect on the bean object
 * itself and reports it through call, and a tap on the avatar opens the colleague's details popup.
 */
class ChooseColleagueDelegate(private val call: ItemClickCallback): ItemViewDelegate<ColleagueBean, ChooseColleagueDelegate.ViewHolder>() {

    class ViewHolder(binding: GetcollChooseColleagueDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val B: GetcollChooseColleagueDelegateBinding

        init {
            this.B = binding
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            GetcollChooseColleagueDelegateBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ColleagueBean) {
        holder.B.tvName.text = if (!TextUtils.isEmpty(item.userName)) item.userName else item.account
        holder.B.tvDepart.text = item.depNameTip
        val headerView: BaseHeadView = holder.B.headerView
        headerView.setHeadImg(item.headImg, item.isDefaultHeadImg, item.headWords, 0, false, R.color.col_2c7dff)
        holder.B.cbCheck.isChecked = SelectedColleagueUtils.mColleagueMap.containsKey(item.id)
        // This writes to the bean held in the adapter's item list, so the flag stays on that
        // object after the row scrolls away.
        item.isSelect = SelectedColleagueUtils.mColleagueMap.containsKey(item.id)
        // Rows without an id get no click listener, and clearing it stops a recycled holder from
        // keeping the previous item's listener.
        if (item.id != null) {
            holder.B.root.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                //如果没选择，超过了100人 提示一下选择
                if (!item.isSelect && SelectedColleagueUtils.mMixList.size > 99) {
                    ToastUtil.show(holder.B.root.context, "最多可选100人")
                    return@setOnClickListener
                }
                item.isSelect = !item.isSelect
                // The delegate does not write mColleagueMap. The next bind reads that map again,
                // so the callback decides whether this toggle lasts.
                call.onItemSelect(item, item.isSelect)
                holder.B.cbCheck.isChecked = item.isSelect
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
            ).show()
        }
    }

    interface ItemClickCallback {
        fun onItemSelect(item: ColleagueBean, isSelect: Boolean)
    }

}
