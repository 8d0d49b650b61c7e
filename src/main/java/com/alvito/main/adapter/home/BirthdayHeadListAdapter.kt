/*
 * Binds birthday entries to rows that show an avatar or initials, the birthday text and the user
 * name. Once the list holds ten or more entries, it appends one extra row that shows only a
 * see-more label. getItemCount decides whether that extra position exists, and onBindViewHolder
 * recognises it because its position equals the list size. Every row, the extra one included,
 * opens the birthday wall page with pageName when tapped.
 */
package com.alvito.main.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.GlideUtils
import com.alvito.main.R
import com.alvito.main.model.home.InteractionModel

import de.hdodenhof.circleimageview.CircleImageView

class BirthdayHeadListAdapter(
    var list: List<InteractionModel.BirthListVO?>?,
    var pageName: String?
) : RecyclerView.Adapter<BirthdayHeadListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_birthday_head_list_adapter, parent, false)
        return ViewHolder(view,pageName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This branch is reached only when getItemCount added the extra slot: with 12 entries,
        // positions 0–11 are people and position 12 is the see-more row.
        if (list != null && position == list!!.size) {
                holder.headLayout.visibility = View.GONE
                holder.seeMore.visibility = View.VISIBLE
        } else {
            val vo = list?.get(position)
            holder.headLayout.visibility = View.VISIBLE
            holder.seeMore.visibility = View.GONE
            holder.date.text = vo?.birthday
            holder.name.text = vo?.userName

            // Either the default-avatar flag or a missing image URL makes the row fall back to the
            // text in headWords.
            if (vo?.isDefaultHeadImg == true || vo?.headImg == null) {
                //没上传头像展示文字
                holder.tvHeaderWord.visibility = View.VISIBLE
                holder.tvHeaderWord.text = vo?.headWords
                holder.headImg.visibility = View.GONE
            } else {
                //上传了头像展示头像
                holder.tvHeaderWord.visibility = View.GONE
                holder.headImg.visibility = View.VISIBLE
                GlideUtils.loadPic(holder.itemView.context,vo?.headImg,holder.headImg)
            }
        }
    }
    override fun getItemCount(): Int {
        // Under ten entries the count equals the list size, so there is no see-more row; from ten
        // on, one slot is added, so 10 entries give 11 rows.
        return if (list == null) 0 else if (list!!.size < 10) list!!.size else list!!.size + 1
    }

    class ViewHolder(v: View,pageName: String?) : RecyclerView.ViewHolder(v) {

        var seeMore = v.findViewById<TextView>(R.id.see_more)
        var date = v.findViewById<TextView>(R.id.dates)
        var headImg= v.findViewById<CircleImageView>(R.id.head_img)
        var border= v.findViewById<View>(R.id.border)
        var name = v.findViewById<TextView>(R.id.name)
        var tvHeaderWord = v.findViewById<TextView>(R.id.tv_header_word)
        var headLayout = v.findViewById<ConstraintLayout>(R.id.head_layout)

        /**
         * The click handler is set once per holder, so a recycled holder keeps the pageName passed
         * when it was created, not the adapter's current value.
         */
        init {
            itemView.setOnClickListener {
                StartPageUtils.startBirthdayWallPage(v.context,pageName)
            }
        }

    }
}
