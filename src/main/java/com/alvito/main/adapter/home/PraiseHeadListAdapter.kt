/*
 * Shows the thank-card ranking as a horizontal list of avatars with rank markers. Lists of up to
 * five entries are padded to five slots with "vacant" placeholders. Lists of six to nine entries
 * show as they are, and lists of ten or more get one extra trailing "see more" item. Ranks 1–3 use
 * the medal images in rankList, and later ranks show their number as text. Every item opens the
 * same target on click, which is the h5Link web page when it is non-empty and the native
 * thank-card rank page otherwise.
 */
package com.alvito.main.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.BaseHeadView
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.home.InteractionModel

/**
 * 感恩值榜单头像列表
 */
class PraiseHeadListAdapter (
    var list: List<InteractionModel.UserReceiveThankCardRankingVO>?,
    var pageName: String?,
    var h5Link: String
) : RecyclerView.Adapter<PraiseHeadListAdapter.ViewHolder>() {

    companion object {
        /**
         * Indexed by position, and read only when position < 3, so its three entries cover the top
         * three ranks.
         */
        val rankList = intArrayOf (
            R.mipmap.main_rank_nub1,
            R.mipmap.main_rank_nub2,
            R.mipmap.main_rank_nub3,
        )
    }

    /**
     * The click listener is attached once per holder with the h5Link given at creation. Changing
     * the adapter's h5Link afterwards does not affect holders that already exist.
     */
    class ViewHolder(v: View, h5Link: String) : RecyclerView.ViewHolder(v) {
        var seeMore: TextView = v.findViewById(R.id.see_more)
        var headImg: BaseHeadView = v.findViewById(R.id.head_img)
        var border: View = v.findViewById(R.id.border)
        var name: TextView = v.findViewById(R.id.name)
        var headLayout: ConstraintLayout = v.findViewById(R.id.head_layout)
        var rankNum: TextView = v.findViewById(R.id.rank_num)
        var rankImg: View = v.findViewById(R.id.rank_img)
        var no_person_icon: View = v.findViewById<View>(R.id.no_person_icon)
        init {
            itemView.setOnClickListener {
                if(h5Link.isNotEmpty()){
                    TurnUtilsKt.turnWeb(itemView.context, h5Link, "", LoadingDelegate.typePartLoading)
                }else{
                    StartPageUtils.startThankCardRankPage(v.context)
                }


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder (
            LayoutInflater.from(parent.context).inflate(R.layout.main_praise_head_list_adapter, parent, false),
            h5Link
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This branch handles the padding slots. For example, with 2 entries, positions 2–4 become
        // placeholders: position 2 gets the third medal, and positions 3 and 4 show "4" and "5". A
        // null list never reaches this line, because getItemCount returns 0 for it.
        if (list?.size!! <= 5 && position >= list?.size!!) {
            holder.name.text = holder.itemView.context.resources.getString(R.string.text_vacant_words)
            holder.no_person_icon.visibility = View.VISIBLE
            holder.rankImg.visibility = View.GONE
            holder.headImg.visibility = View.GONE
            if (position < 3) {
                holder.rankImg.setBackgroundResource(rankList[position]) //排行
                holder.rankImg.visibility = View.VISIBLE
                holder.rankNum.visibility = View.GONE
            } else {
                holder.rankNum.text = "${position + 1}" //排行
                holder.rankImg.visibility = View.GONE
                holder.rankNum.visibility = View.VISIBLE
            }
        } else {
            // Hides the placeholder icon that a recycled holder may still carry from an earlier
            // padding slot.
            holder.no_person_icon.visibility = View.GONE
            // The position can equal the size only when there are 10 or more entries. For example,
            // with 12 entries there are 13 items, and position 12 is "see more".
            if (list!=null && position == list?.size) { //查看更多
                holder.headLayout.visibility = View.GONE
                holder.seeMore.visibility = View.VISIBLE
            } else {
                var vo = list?.get(position)
                holder.headLayout.visibility = View.VISIBLE
                holder.headImg.visibility = View.VISIBLE
                holder.seeMore.visibility = View.GONE
                // Falls back to the account when the user name is null or empty.
                if(!vo?.userName.isNullOrEmpty()) {
                    holder.name.text = vo?.userName //名字
                }else{
                    holder.name.text = vo?.account
                }
                //头像跟类型相关，系统默认头像 true|false,  系统默认头像需要用头像文字和头像底色
                holder.headImg.setHeadImg(vo?.headImg, vo?.isDefaultHeadImg, vo?.headWords, R.color.white, false)
                // Uses the same rank rule as the placeholders, so real and vacant slots look
                // consistent.
                if (position < 3) {
                    holder.rankImg.setBackgroundResource(rankList[position])
                    holder.rankImg.visibility = View.VISIBLE
                    holder.rankNum.visibility = View.GONE
                } else {
                    holder.rankNum.text = "${position + 1}" //排行
                    holder.rankImg.visibility = View.GONE
                    holder.rankNum.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Worked examples: 3 entries give 5 items, 7 entries give 7, 10 entries give 11, and a null
     * list gives 0.
     */
    override fun getItemCount(): Int {
        list?.apply {
            return if (size <= 5) { //[0-5]
                5
            } else if (size < 10) { //[6-9]
                size
            } else { //10 and more: one extra item for "see more"
                size + 1
            }
        }
        return 0
    }
}
