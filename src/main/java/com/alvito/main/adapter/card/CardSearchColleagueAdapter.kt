/*
 * Shows a list of colleague records as rows with an avatar, an optional department line, a name,
 * an optional birthday and a checkbox. Whether a row is checked comes only from the shared
 * selectMap, looked up by userId. The adapter reads that map but never writes to it, so the caller
 * must update it on itemClick and then refresh the list. Tapping the avatar opens a
 * ColleagueInfoPopup for that person. Tapping the info or right-hand area reports the row position
 * to itemClick instead.
 */
package com.alvito.main.adapter.card

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.common.callback.RecyclerViewItemClick
import com.alvito.main.R
import com.alvito.main.databinding.MainCardSearchColleagueAdapterBinding
import com.alvito.main.model.BirthdayPersonModel
import com.alvito.main.popup.ColleagueInfoPopup
import com.lxj.xpopup.XPopup

/**
 * list and selectMap are kept by reference, so changes the caller makes show up after the next
 * notify call; mFrom equal to 1 is the only value that shows the birthday.
 */
class CardSearchColleagueAdapter(
    var context: Context,
    var list: MutableList<BirthdayPersonModel>,
    var selectMap: HashMap<Long, BirthdayPersonModel>,
    val mFrom: Int
) : RecyclerView.Adapter<CardSearchColleagueAdapter.ViewHolder>() {

    /**
     * When this is null, taps on the info and right-hand areas do nothing.
     */
    var itemClick: RecyclerViewItemClick? = null

    class ViewHolder(val B: MainCardSearchColleagueAdapterBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MainCardSearchColleagueAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val birthdayPersonModel = list[position]
        holder.B.headerView.setHeadImg(
            url = birthdayPersonModel.headImg,
            isDefault = birthdayPersonModel.isDefaultHeadImg,
            keyName = birthdayPersonModel.headWords,
            defaultColor = R.color.col_2c7dff
        )
        // An empty or null describe hides the department line, and its text is cleared so a
        // recycled row keeps no old value.
        if (!TextUtils.isEmpty(birthdayPersonModel.describe)) {
            holder.B.tvDepart.visibility = View.VISIBLE
            holder.B.tvDepart.text = birthdayPersonModel.describe
        } else {
            holder.B.tvDepart.visibility = View.GONE
            holder.B.tvDepart.text = ""
        }
        // The name falls back from userName to account to blank; for example, an empty userName
        // with account "a01" shows "a01".
        if (!TextUtils.isEmpty(birthdayPersonModel.userName)) {
            holder.B.tvName.text = birthdayPersonModel.userName
        } else if (!TextUtils.isEmpty(birthdayPersonModel.account)) {
            holder.B.tvName.text = birthdayPersonModel.account
        } else {
            holder.B.tvName.text = ""
        }

        // Only visibility depends on mFrom; the date text below is set in every case.
        if (mFrom == 1) {
            holder.B.tvDate.visibility = View.VISIBLE
        } else {
            holder.B.tvDate.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(birthdayPersonModel.birthday)) {
            holder.B.tvDate.text = birthdayPersonModel.birthday
        } else {
            holder.B.tvDate.text = ""
        }
        //是否被选中
        holder.B.cbSelect.isChecked = selectMap.get(birthdayPersonModel.userId) != null

        // The avatar opens the detail popup and does not go through itemClick.
        holder.B.headerView.setOnClickListener {
            showInfoDetail(holder, birthdayPersonModel)
        }
        // The position captured at bind time is what gets passed to the callback.
        holder.B.llInfo.setOnClickListener { itemClick?.onItemClick(position) }
        holder.B.llRight.setOnClickListener { itemClick?.onItemClick(position) }
    }

    /**
     * Builds the popup from the row's own context, so no Activity reference needs to be stored in
     * the adapter.
     */
    private fun showInfoDetail(holder: ViewHolder, model: BirthdayPersonModel) {
        val popup = XPopup.Builder(holder.B.root.context)
            .asCustom(
                ColleagueInfoPopup(
                    holder.B.root.context,
                    model
                )
            )

        popup.show()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
