/*
 * Binds colleague entries into RecyclerView rows that show the avatar, department, name and
 * birthday. A row is marked selected when its userId is a key in selectMap. Clicks are passed on
 * by position to itemClick. The adapter only reads list and selectMap; it never changes them or
 * notifies on its own.
 */
package com.alvito.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.main.databinding.MainSearchColleagueAdapterBinding
import com.alvito.main.model.BirthdayPersonModel

/**
 * list and selectMap are public vars, so whoever changes them has to notify the adapter for the
 * rows to update.
 */
class SearchColleagueAdapter(
    var context: Context,
    var list: List<BirthdayPersonModel>,
    var selectMap: HashMap<Long, BirthdayPersonModel>
) : RecyclerView.Adapter<SearchColleagueAdapter.ViewHolder>() {
    var itemClick: RecyclerViewItemClick? = null

    class ViewHolder(val B: MainSearchColleagueAdapterBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainSearchColleagueAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.B.headerView?.setHeadImg(
            model.headImg,
            model.isDefaultHeadImg,
            model.headWords
        )
        // A null or empty department shows as an empty string.
        holder.B.tvDepart.text = if (!TextUtils.isEmpty(model.departmentName)) {
            model.departmentName
        } else {
            ""
        }
        // The name falls back in order: userName, then account, then an empty string.
        holder.B.tvName.text = if (!TextUtils.isEmpty(model.userName)) {
            model.userName
        } else if (!TextUtils.isEmpty(model.account)) {
            model.account
        } else {
            ""
        }
        holder.B.tvDate.text = if (!TextUtils.isEmpty(model.birthday)) {
            model.birthday
        } else {
            ""
        }
        // Only the presence of the userId key matters, not the stored value. It sets the view's
        // selected state, not a checked state.
        holder.B.cbSelect.isSelected = selectMap[model.userId] != null

        holder.itemView.setOnClickListener {
            // The row position is captured when the row is bound and handed to itemClick as is.
            itemClick?.onItemClick(position)
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
