/*
 * Binds one colleague who has already been chosen, showing the display name, the department tip
 * and the avatar. Removal is handed to ItemActionCallback, and tapping the avatar opens a
 * ColleagueInfoPopup through XPopup. The delegate keeps no list of its own, so the owner of the
 * callback decides what removal does.
 */
package com.alvito.baifude.mod.getcolleague.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.databinding.GetcollSelectedColleagueDelegateBinding
import com.alvito.baifude.mod.getcolleague.ui.popup.ColleagueInfoPopup
import com.drakeet.multitype.ItemViewDelegate
import com.lxj.xpopup.XPopup

/**
 * Desc : 已选择同事 条目
 */
class SelectedColleagueDelegate(val call: ItemActionCallback)
    : ItemViewDelegate<ColleagueBean, SelectedColleagueDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ColleagueBean) {
        // An empty or null userName falls back to account.
        val dName = if (!TextUtils.isEmpty(item.userName)) item.userName else item.account
        holder.B.tvName.text = dName
        holder.B.tvDepart.text = item.depNameTip

        // The color resource is passed by name as isVerify, and the other three arguments are
        // positional.
        holder.B.headerView.setHeadImg(
            item.headImg, item.isDefaultHeadImg, item.headWords, isVerify = R.color.col_2c7dff,
        )
        holder.B.ivRemove.setOnClickListener {
            call.removeItem(item)
        }
        holder.B.headerView.setOnClickListener {
            // A new popup is built on each tap, using the row's context and the item bound at that
            // moment.
            val popupView = XPopup.Builder(holder.B.root.context)
                .asCustom(ColleagueInfoPopup(holder.B.root.context, item))
            popupView.show()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val viewBinding = GetcollSelectedColleagueDelegateBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    class ViewHolder(val B: GetcollSelectedColleagueDelegateBinding)
        : RecyclerView.ViewHolder(B.root)

    interface ItemActionCallback {
        fun removeItem(item: ColleagueBean)
    }
}
